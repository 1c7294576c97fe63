/*
 * Runs exams end to end against ApiServer. Each run lists exams, answers questions with answer,
 * reaches the result and record screens, and checks the rows mine finds in exam_records. Two tests
 * let the countdown run out by settling the exam screen until the time-up dialog is on top. One of
 * them stops the server while that dialog is confirmed so the upload fails, then starts it again
 * on the same port. The last test posts to the save endpoint directly through conserve to check
 * how the server checks counts and awards points.
 */
package com.torlavel.more.fixer;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlavel.more.fixer.ui.dialog.UniversialDialog;
import com.torlavel.more.fixer.ui.exam.ExamListActivity;
import com.torlavel.more.fixer.ui.exam.ExamRecordActivity;
import com.torlavel.more.fixer.ui.exam.ExamResultActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static com.torlavel.more.fixer.OrdersTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Exams from the mine tab's entry (a plain start of the list), answered question by question. */
public class ExamTest extends AppTest {

    @Test
    public void answeringEveryQuestionShowsTheScoreTheRecordAndTheAnsweredMark() throws Exception {
        MineTabTest.logIn("u1002");
        Activity list = phone.launch(new Intent(app(), ExamListActivity.class));
        // Each exam's title is followed by its state; after the result the same check expects the
        // answered mark.
        assertTrue(texts(list.getWindow().getDecorView()).contains("发动机基础知识测试\n未作答"));
        Activity exam = phone.item(list, "lv", 0);
        exam = answer(exam, 0);                         // 1: right, goes on
        exam = answer(exam, 0, 2);                      // 2: A,C against A,B,D: wrong, locks
        assertTrue(texts(exam.getWindow().getDecorView()).contains("正确答案：A,B,D"));
        // A wrong answer locks the question and shows the right one, so the title button is tapped
        // again to move on.
        exam = phone.click(exam, "layout_title_right"); // next
        exam = answer(exam, 0);                         // 3: right (not locked by question 2)
        exam = answer(exam, 1);                         // 4: wrong
        Activity result = phone.click(exam, "layout_title_right");
        assertEquals(ExamResultActivity.class, result.getClass());
        String shown = texts(result.getWindow().getDecorView());
        // Two right out of four gives 50 points; "+10" is the points award, which the record
        // stores as "积分+10".
        assertTrue(shown, shown.contains("2道") && shown.contains("得分 50分") && shown.contains("错题数 2道") && shown.contains("+10"));
        assertEquals("积分+10", mine("u1002").get(0).get("integral").getAsString());

        // Going back from the result reloads the list, where the exam now reads as answered, and
        // its title button opens the records showing 2 of 4 right.
        list = phone.click(result, "tv_two_back");
        assertTrue(texts(list.getWindow().getDecorView()).contains("发动机基础知识测试\n已作答"));
        Activity records = phone.click(list, "layout_title_right");
        assertEquals(ExamRecordActivity.class, records.getClass());
        assertTrue(texts(records.getWindow().getDecorView()).contains("发动机基础知识测试\n2/4题"));
    }

    @Test
    public void timeUpCountsTheUnansweredQuestionsAsWrong() throws Exception {
        MineTabTest.logIn("u1004");
        Activity exam = phone.item(phone.launch(new Intent(app(), ExamListActivity.class)), "lv", 1);
        exam = answer(exam, 1);                         // 1 of 2: right; 2 left unanswered
        Activity dialog = exam;
        // The countdown runs on the looper, so each pass settles the exam and follows what it
        // opened, at most five times, until the time-up dialog is found.
        for (int i = 0; i < 5 && !(dialog instanceof UniversialDialog); i++) {
            phone.settle(exam);
            dialog = phone.follow(exam);
        }
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("答题时间到"));
        String shown = texts(phone.click(dialog, "tv_ok1").getWindow().getDecorView());
        // One right out of two is 50 points, and the unanswered question is the single wrong one.
        assertTrue(shown, shown.contains("1道") && shown.contains("得分 50分") && shown.contains("错题数 1道"));
        // no_total on the stored record is the wrong count, 1 here.
        assertEquals(1, mine("u1004").get(0).get("no_total").getAsInt());
    }

    @Test
    public void submittingAgainAfterAFailedUploadSendsTheSameCounts() throws Exception {
        MineTabTest.logIn("u1001");
        Activity exam = phone.item(phone.launch(new Intent(app(), ExamListActivity.class)), "lv", 1);
        Activity dialog = exam;
        for (int i = 0; i < 5 && !(dialog instanceof UniversialDialog); i++) {
            phone.settle(exam);
            dialog = phone.follow(exam);
        }
        // The port is kept so the server comes back where the app already points; the finally
        // restarts it even if the click throws.
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        try {
            phone.click(dialog, "tv_ok1");              // the upload fails
        } finally {
            server = ApiServer.start(port);
        }
        // The title button sends the result again with the same counts: nothing was answered, so 0
        // right and both questions wrong.
        String shown = texts(phone.click(exam, "layout_title_right").getWindow().getDecorView());
        assertTrue(shown, shown.contains("0道") && shown.contains("错题数 2道"));
    }

    @Test
    public void theServerRefusesCountsTheExamDoesNotHaveAndGivesPointsOnlyOnce() throws Exception {
        // Exam 18001 has four questions, so 1 right plus 1 wrong covers only two and gets 400, and
        // 3 right with 100 points also gets 400 because 3 right are 75. An empty sid gets 200001,
        // and the first valid save gets 200.
        assertEquals(400, conserve("u1003", "18001", 1, 1, 25));   // 2 of 4 questions
        assertEquals(400, conserve("u1003", "18001", 3, 1, 100));  // 3 right are 75
        assertEquals(200001, conserve("", "18001", 3, 1, 75));
        assertEquals(200, conserve("u1003", "18001", 3, 1, 75));
        // A second valid save, all 4 right for 100, is accepted too, but only the first record
        // carries the points: "积分+15" at index 0 and an empty integral at index 1.
        assertEquals(200, conserve("u1003", "18001", 4, 0, 100));
        List<JsonObject> mine = mine("u1003");
        assertEquals("积分+15", mine.get(0).get("integral").getAsString());
        assertEquals("", mine.get(1).get("integral").getAsString());
    }

    /** Picks those options of the question shown, then taps the title button. */
    private Activity answer(Activity exam, int... options) throws Exception {
        // Each option tap may hand back a different screen, so exam is reassigned after every
        // pick.
        for (int option : options) {
            exam = phone.item(exam, "lv_option", option);
        }
        return phone.click(exam, "layout_title_right");
    }

    private static List<JsonObject> mine(String sid) {
        List<JsonObject> mine = new ArrayList<>();
        // Keeps the exam_records rows whose sid matches, in the table's order, so index 0 is the
        // user's first saved exam.
        for (JsonElement record : server.records("exam_records")) {
            if (sid.equals(record.getAsJsonObject().get("sid").getAsString())) {
                mine.add(record.getAsJsonObject());
            }
        }
        return mine;
    }

    private static int conserve(String sid, String id, int right, int wrong, int score) throws Exception {
        // The user's sid goes in a request header, while the form body carries the exam id, both
        // counts and the score.
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "e/exam.conserve?").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("sid", sid);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("id=" + id + "&right_number=" + right + "&error_number=" + wrong + "&score=" + score)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so the codes checked above, 400 included,
        // come from the reply body's code field.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("code").getAsInt();
    }
}
