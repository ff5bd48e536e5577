package com.obbedor.aiwnzs;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galrozo.ailibrary.utils.SensitiveWordManager;
import com.galrozo.ailibrary.utils.SensitiveWordUtil;
import com.galrozo.standin.StandInServer;
import com.obbedor.aiwnzs.ui.TextImgActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sensitive words and the making screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeTest {
    private static String url;
    private final SensitiveWordUtil words = SensitiveWordUtil.INSTANCE;

    @BeforeClass
    public static void server() {
        url = StandIn.start();
    }

    @Before
    public void serverWords() throws Exception {
        // the Application's download: the server's list plus the app's own words
        StandIn.await(() -> words.contains("xbadwordx") && words.contains("自定义敏感词"));
        // The bundled-only word must be absent, which shows that the server's list, not the
        // fallback, was loaded.
        assertFalse(words.contains("不良信息"));
    }

    @Test
    public void failedDownloadFallsBackToTheBundledList() throws Exception {
        // With the server down, the download fails and the fallback path runs.
        StandInServer.stop();
        try {
            SensitiveWordManager.downloadSensitiveWord();
            StandIn.await(() -> words.contains("不良信息"));
            // The fallback still adds the app's own words to the bundled list.
            assertTrue(words.contains("自定义敏感词"));
            assertFalse(words.contains("badword"));
            assertFalse(words.contains("无害"));
        } finally {
            // Restarted on the same port, because the nets were built once with this URL and later
            // tests still call it.
            StandInServer.start(java.net.URI.create(url).getPort());
        }
    }

    @Test
    public void writesTheWordsToAFile() throws Exception {
        String path = SensitiveWordManager.INSTANCE.writeSensitiveWordToFile("a\r\nb");
        assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("sensitive"), "sensitiveWord.txt").getPath(), path);
        // The text is stored as given, CRLF included, in UTF-8, under the app's external
        // "sensitive" folder.
        assertEquals("a\r\nb", new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
    }

    private TextImgActivity make(String prompt) {
        // Opens the screen with type 1, the same extra that AiLoverActivity's button sends.
        TextImgActivity activity = Robolectric.buildActivity(TextImgActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        ((EditText) activity.findViewById(R.id.et_prompt)).setText(prompt);
        activity.findViewById(R.id.btn_make).performClick();
        return activity;
    }

    @Test
    public void makesAnImageFromAPrompt() throws Exception {
        TextView result = make("一只猫").findViewById(R.id.tv_result);
        StandIn.await(() -> result.getText().toString().startsWith(url + "images/"));
    }

    @Test
    public void refusesAnEmptyOrSensitivePrompt() {
        // A blank-only prompt counts as empty: the result stays empty and a toast asks for input.
        assertEquals("", ((TextView) make(" ").findViewById(R.id.tv_result)).getText().toString());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A prompt containing a listed word is refused before anything is requested, so the result
        // stays empty.
        assertEquals("", ((TextView) make("一个敏感词").findViewById(R.id.tv_result)).getText().toString());
        assertEquals("内容包含敏感词，请修改后再试", ShadowToast.getTextOfLatestToast());
    }
}
