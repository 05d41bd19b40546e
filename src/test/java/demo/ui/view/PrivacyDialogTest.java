/*
 * Robolectric tests of PrivacyDialog. Shown over a Wel activity, its tips text must begin with the
 * app-name label and end with the contact line, and a back press must leave it showing. The static
 * arrToStr must join with the separator, drop only the trailing one, and give an empty string for
 * null or empty arrays.
 */
package demo.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.beltario.ddyyrl.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import demo.ui.activity.Wel;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    @Test
    public void showsPolicyAndStaysOnBack() {
        PrivacyDialog dialog = new PrivacyDialog(Robolectric.buildActivity(Wel.class).setup().get());
        dialog.show();
        String text = ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText().toString();
        assertTrue(text.startsWith("APP名称："));
        assertTrue(text.endsWith("请将问题发送至： contact@privacy.example"));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void arrToStrDropsExactlyTheTrailingSeparator() {
        assertEquals("a, b", PrivacyDialog.arrToStr(new String[]{"a", "b"}, ", "));
        // With an empty separator nothing may be cut; trimming a fixed character count would turn
        // abc into ab.
        assertEquals("abc", PrivacyDialog.arrToStr(new String[]{"abc"}, ""));
        assertEquals("", PrivacyDialog.arrToStr(null, " "));
        assertEquals("", PrivacyDialog.arrToStr(new String[0], " "));
    }
}
