/*
 * Covers voice input on the ask screen and the recognizer's JSON parsing. phone.say presses the
 * voice button and has the given phrase heard. The first press only asks for the microphone, so
 * its words are not added. Recognized text is appended to what was typed, and the length counter
 * follows it. An empty hearing shows VoiceErrorDialog and leaves the question text as it was.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.torlavel.more.fixer.ui.dialog.VoiceErrorDialog;
import com.torlavel.more.fixer.util.speech.RecognizerJsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Voice input on the ask screen, through the speech stand-in. */
public class VoiceInputTest extends AppTest {

    @Test
    public void whatIsSaidIsAddedToTheQuestionAndSilenceShowsTheErrorDialog() throws Exception {
        MineTabTest.logIn("u1004");
        Activity ask = QaAreaTest.ask(phone, "vg_use");
        ask = phone.type(ask, "edt_problem", "仪表盘");
        // the first press asks for the microphone
        ask = phone.say(ask, "imv_voice", "胎压灯亮");
        assertEquals("仪表盘", text(ask));
        ask = phone.say(ask, "imv_voice", "胎压灯亮了");
        assertEquals("仪表盘胎压灯亮了", text(ask));
        // The combined text is 8 characters long, so the limit counter reads 8/200.
        assertTrue(texts(ask.findViewById(R.id.tv_limit)).contains("8/200"));

        // hear("") makes the next recognition produce nothing, which should lead to the error
        // dialog.
        com.iflytek.cloud.SpeechRecognizer.hear("");
        long down = android.os.SystemClock.uptimeMillis();
        // A press and its release 500 ms later make one voice session without going through
        // phone.say.
        ask.findViewById(R.id.imv_voice).dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        ask.findViewById(R.id.imv_voice).dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 500, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof VoiceErrorDialog && shown.isShowing());
        assertEquals("仪表盘胎压灯亮了", text(ask));
    }

    @Test
    public void theRecognisersJsonGivesEachWordsFirstCandidate() {
        // Each ws entry contributes the first word in its cw list and an empty cw adds nothing, so
        // the result is the first word of the first entry followed by the word of the third.
        assertEquals("刹车异响", RecognizerJsonParser.parseResult("{\"sn\":2,\"ws\":[{\"cw\":[{\"w\":\"刹车\"},{\"w\":\"沙车\"}]},{\"cw\":[]},{\"cw\":[{\"w\":\"异响\"}]}]}"));
        // JSON without ws gives an empty string, and so does input that is not JSON.
        assertEquals("", RecognizerJsonParser.parseResult("{\"sn\":1}"));
        assertEquals("", RecognizerJsonParser.parseResult("not json"));
    }

    private static String text(Activity ask) {
        return ((EditText) ask.findViewById(R.id.edt_problem)).getText().toString();
    }
}
