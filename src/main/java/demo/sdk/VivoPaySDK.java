/*
 * Starts a union payment. pay builds and signs the order parameters and posts them with Volley to
 * an order endpoint. Only if the response carries respCode "200" does it pass the same product
 * data, signature and order number to VivoUnionSDK.payV2. The result arrives in mVivoPayCallback,
 * which shows a toast and, on code 0, calls success_back. The singleton shares a static mActivity
 * that initActivity must set before pay is called, because the request queue, the toasts and payV2
 * all use it.
 */
package demo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoPaySDK {

    /**
     * Eagerly built singleton: getInstance always returns this one object.
     */
    private static final VivoPaySDK single = new VivoPaySDK();
    public static VivoPaySDK getInstance(){
        return single;
    }
    /**
     * Static, so every caller shares one Activity. Each initActivity call replaces it, and it is
     * null until the first call.
     */
    public static Activity mActivity;
    public void initActivity(Activity activity){
        mActivity = activity;
    }

    private final String VIVO_CP_ID = "YOUR_VIVO_CP_ID"; //vivo分配的cp_id
    private final String VIVO_APP_ID = "YOUR_VIVO_APP_ID"; //vivo分配的appid
    private final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY"; //vivo分配的appkey
    private VivoPayInfo mVivoPayInfo;
    /**
     * Only result code 0 counts as success. Any other code just shows the failure toast, and
     * success_back has an empty body.
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
            if (i == 0) {
                // 支付成功
                Toast.makeText(mActivity,"支付成功",Toast.LENGTH_SHORT).show();
                success_back();
            } else {
                // 支付失败
                Toast.makeText(mActivity,"支付失败",Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * orderAmount is sent unchanged in the signed order request and again in VivoPayInfo. openid
     * goes only into VivoPayInfo.
     */
    public void pay(final String openid, String orderAmount) {
        //发起支付的方法


        //以下是参数的准备工作
        //商品产品名称
        final String productName = "解锁全部关卡";
        //商品产品描述
        final String productDesc = "解锁全部关卡";
        //商户回调地址
        final String notifyUrl = "http://gamecenter.wanyol.com:8080/gamecenter/callback_test_url";

        //组装下单参数并签名
        final Map<String ,String> params = new HashMap<>();
        params.put("notifyUrl",notifyUrl); //支付回调地址
        params.put("orderAmount", orderAmount); // 支付金额
        params.put("productDesc",productDesc);
        params.put("productName",productName);
        // The order time is the device's local time as a 14-digit string, from the year down to
        // the seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date nowTime = new Date();
        String mOrderTime = formatter.format(nowTime);//下单时间
        params.put("orderTime",mOrderTime);
        params.put("cpId", VIVO_CP_ID); //VIVO分配的cp_id
        params.put("appId",VIVO_APP_ID); //VIVO分配的appId
        // A random UUID has 36 characters. Dropping the 4 hyphens leaves a 32-character hex order
        // number, new on each call and reused in VivoPayInfo.
        final String cp_order_number = UUID.randomUUID().toString().replaceAll("-", "");//随机生成的CP订单编号
        params.put("cpOrderNumber",cp_order_number);
        params.put("version","1.0");
        params.put("extInfo","extInfo_test");
        // The signature covers the map as it is at this point. signature and signMethod are added
        // afterwards, so they are not part of the signed content.
        final String signatureStr = VivoSignUtils.getVivoSign(params,VIVO_APP_KEY);
        params.put("signature",signatureStr);
        params.put("signMethod","MD5");
        params.put("version", "1.0.0");

        // The vivo.order.url system property overrides the order URL; if it is not set, the
        // default given here is used.
        final String vivo_order_url = System.getProperty("vivo.order.url", "https://pay.vivo.com.cn/vcoin/trade");
        final String orderAmount_send = orderAmount;
        // A new request queue is created on every pay call, using mActivity as its Context.
        RequestQueue mQueue = Volley.newRequestQueue(mActivity);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, vivo_order_url ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("VivoPay响应信息",response);
                        JSONObject rsp_json = null;
                        try {
                            rsp_json = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // respCode is compared as the string "200". Any other value shows the
                        // order error toast, and no pay window opens.
                        String rsp_code = JsonParser.getString(rsp_json,"respCode");
                        if(rsp_code.equals("200")){
                            // 调用SDK 拉起支付窗口
                            mVivoPayInfo = new VivoPayInfo(
                                    productName,
                                    productDesc,
                                    orderAmount_send,
                                    signatureStr,
                                    VIVO_APP_ID,
                                    "",
                                    "",
                                    notifyUrl,
                                    cp_order_number, //传入CP生成的订单号
                                    "",
                                    openid

                            );
                            // The pay window reuses signatureStr and cp_order_number from the
                            // signed order request, along with the same product name, description
                            // and amount.
                            VivoUnionSDK.payV2(mActivity, mVivoPayInfo, mVivoPayCallback);
                        }else{
                            Toast.makeText(mActivity,"获取订单错误",Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed order request ends here with a toast, and the pay window is not opened.
                Toast.makeText(mActivity,"获取参数错误",Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                // Volley sends this map as the form-encoded POST body, so every entry, including
                // signature and signMethod, reaches the server.
                return params;
            }



        };
        mQueue.add(stringRequest);
        mQueue.start();      //启动请求队列

    }
    /**
     * Only logs when it receives a message; nothing in this class sends it one.
     */
    public static Handler payFailedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("sbsbsbmili","==handler");
        }
    };
    private void success_back() {
    }
}
