/*
 * Robolectric tests that run the library's network calls against a local server, which
 * StandIn.start launches once per class. Answer records each callback. Its ok and err methods wait
 * through StandIn.await for the first answer, then check for success with a bean of the expected
 * class or for a given error code. The tests cover image making and editing, video task polling,
 * upload, token, audits, and the error codes for transport failure, non-200 answers, wrapper
 * codes, failed tasks and timeouts.
 */
package com.galrozo.ailibrary.net;

import android.os.Looper;

import com.galrozo.ailibrary.bean.BaiDuTokenInfo;
import com.galrozo.ailibrary.bean.BaiduFileResultResponse;
import com.galrozo.ailibrary.bean.BaiduImageAuditResponse;
import com.galrozo.ailibrary.bean.BaiduImageRequestMessage;
import com.galrozo.ailibrary.bean.BaiduResultResponse;
import com.galrozo.ailibrary.bean.BaiduVideoRequestContent;
import com.galrozo.ailibrary.bean.BaiduVideoRequestMessage;
import com.galrozo.ailibrary.bean.BaiduVideoResponse;
import com.galrozo.standin.StandInServer;
import com.obbedor.aiwnzs.StandIn;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetJobsTest {
    /**
     * The base URL returned by StandIn.start. The assertions expect answer URLs built on it.
     */
    private static String url;

    @BeforeClass
    public static void server() {
        // Started once for the class. transportFailureGivesMinus3 stops the server and restarts it
        // on the same port, so this url stays valid.
        url = StandIn.start();
    }

    /** Captures the answers of one call. */
    static class Answer implements OnResponseListener {
        /**
         * One answer sets either bean or the three strings. calls counts every callback, so a
         * second answer shows up as 2.
         */
        Object bean;
        String code, msg, json;
        int calls;

        public void onSuccess(Object b) {
            bean = b;
            calls++;
        }

        public void onError(String c, String m, String j) {
            code = c;
            msg = m;
            json = j;
            calls++;
        }

        <T> T ok(Class<T> type) throws InterruptedException {
            // Waits for the first answer. assertNull on code fails with the server's message if an
            // error arrived, and cast throws if bean is of another class.
            StandIn.await(() -> calls > 0);
            assertNull(msg, code);
            return type.cast(bean);
        }

        Answer err(String expectedCode) throws InterruptedException {
            // Requires an error: bean must stay null and code must equal expectedCode. Returning
            // this lets the caller read msg.
            StandIn.await(() -> calls > 0);
            assertNull(bean);
            assertEquals(msg, expectedCode, code);
            return this;
        }
    }

    private static BaiduImageRequestMessage image(List<String> images, int n) {
        // The model and prompt are fixed; images and n vary, and the size is null.
        return new BaiduImageRequestMessage("qwen-image", "一只猫", images, n, null, false, true);
    }

    /**
     * Runs one edit and returns its parsed result, failing on any error code.
     */
    private static BaiduResultResponse edit(List<String> images) throws InterruptedException {
        Answer a = new Answer();
        BaiduServerApi.getBaiDuImgEditResult(image(images, 1), a);
        return a.ok(BaiduResultResponse.class);
    }

    /**
     * Returns the conclusionType string of one audit answer, for a text or an image value.
     */
    private static String audit(boolean text, String value) throws InterruptedException {
        Answer a = new Answer();
        if (text) {
            BaiduTokenServerApi.textAudit(value, a);
        } else {
            BaiduTokenServerApi.imgAudit(value, a);
        }
        return a.ok(BaiduImageAuditResponse.class).getConclusionType();
    }

    @Test
    public void textToImageGivesNUrlsOfTheChosenSize() throws Exception {
        Answer a = new Answer();
        // Asks for 3 images of size 512x512.
        BaiduServerApi.getBaiDuImgResult(new BaiduImageRequestMessage("qwen-image", "一只猫", null, 3, "512x512", false, false), a);
        BaiduResultResponse r = a.ok(BaiduResultResponse.class);
        assertEquals(3, r.getData().size());
        for (int i = 0; i < 3; i++) {
            String u = r.getData().get(i).getUrl();
            // Each URL is url plus "images/512x512/" plus the result id, ending in "-i.png". For
            // example, entry 0 ends in "-0.png".
            assertTrue(u, u.startsWith(url + "images/512x512/" + r.getId()) && u.endsWith("-" + i + ".png"));
        }
        // a result with its entries passes between screens as a Serializable
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(r);
    }

    @Test
    public void editSendsOneImageAsValueAndSeveralAsList() throws Exception {
        // The URL suffix shows how many images reached the server: one image gives "-from-1.png".
        String one = edit(Collections.singletonList("https://img.example/a.png")).getData().get(0).getUrl();
        assertTrue(one, one.endsWith("-from-1.png"));
        // Three entries of mixed form give "-from-3.png".
        String three = edit(Arrays.asList("https://img.example/a.png", "aGVsbG8=", "https://img.example/c.png"))
                .getData().get(0).getUrl();
        assertTrue(three, three.endsWith("-from-3.png"));
    }

    @Test
    public void videoTaskIsPolledUntilSuccess() throws Exception {
        Answer a = new Answer();
        // One call creates the task and polls it. The listener hears only the final result.
        BaiduServerApi.createBaiDuVideoMission(new BaiduVideoRequestMessage("ernie-videogen",
                Collections.singletonList(new BaiduVideoRequestContent("text", "海边日落", null)), 5, false, true), a);
        BaiduVideoResponse r = a.ok(BaiduVideoResponse.class);
        assertEquals("success", r.getStatus());
        assertEquals(url + "videos/" + r.getTask_id() + ".mp4", r.getContent().getVideo_url());
        // The int duration 5 comes back as the string "5".
        assertEquals("5", r.getDuration());
        // A count of 1 shows that the intermediate polls did not call the listener.
        assertEquals(1, a.calls);
    }

    @Test
    public void uploadSendsTheFileAsUploadExt() throws Exception {
        // The temp file's name and upper-case extension differ from the name the server reports.
        File f = File.createTempFile("Photo", ".JPG");
        f.deleteOnExit();
        // Only the byte count of this content is checked.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0, 13, 10, 'x', (byte) 0xE9, 7});
        Answer a = new Answer();
        BaiduServerApi.uploadImage(f.getPath(), a);
        BaiduFileResultResponse r = a.ok(BaiduFileResultResponse.class);
        assertEquals(Long.valueOf(f.length()), r.getBytes());
        // The server reports the file as "upload" plus its lower-cased extension, not the temp
        // file's name.
        assertEquals("upload.jpg", r.getFilename());
        assertEquals("assistants", r.getPurpose());
        assertTrue(r.getId().startsWith("file-"));
    }

    @Test
    public void tokenGivesAccessToken() throws Exception {
        Answer a = new Answer();
        BaiduTokenServerApi.getBaiDuApiToken(a);
        BaiDuTokenInfo t = a.ok(BaiDuTokenInfo.class);
        // The prefix and expiry value are the ones the server returns.
        assertTrue(t.getAccess_token(), t.getAccess_token().startsWith("24."));
        assertEquals(Long.valueOf(2592000), t.getExpires_in());
    }

    @Test
    public void fileListAndRecordDeleteCallsBuild() {
        // These calls only build Call objects and read their request method. Nothing is sent, so
        // no answer is awaited.
        assertEquals("GET", BaiduNet.api().getFileList(Collections.singletonMap("limit", 20)).request().method());
        assertEquals("DELETE", BaiduNet.api().deleteBaiDuVideoInfo(BaiduServerApi.getRequestBody(new HashMap<>())).request().method());
    }

    @Test
    public void auditsTextAndImage() throws Exception {
        // A text that contains the first word of StandInServer.WORDS is expected to give "2", and
        // ordinary text "1".
        assertEquals("2", audit(true, "这里有" + StandInServer.WORDS.get(0) + "。"));
        assertEquals("1", audit(true, "今天天气很好"));
        // An image URL gives "1", and a value that is not a URL gives "4".
        assertEquals("1", audit(false, "https://img.example/cat.png"));
        assertEquals("4", audit(false, "not an image"));
    }

    @Test
    public void transportFailureGivesMinus3() throws Exception {
        // The port is kept so the server can come back at the same url.
        int port = URI.create(url).getPort();
        StandInServer.stop();
        try {
            Answer a = new Answer();
            BaiduServerApi.getBaiDuImgResult(image(null, 1), a);
            // With nothing listening, the call fails in transport with code -3.
            assertEquals("网络错误", a.err("-3").msg);
        } finally {
            // Restarting in finally keeps later tests working even if the assertion above fails.
            StandInServer.start(port);
        }
    }

    @Test
    public void non200GivesMinus2WithErrorBody() throws Exception {
        Answer a = new Answer();
        // An edit with no images gets a non-200 answer. Code -2 carries the raw error body as msg,
        // which is parsed here as JSON.
        BaiduServerApi.getBaiDuImgEditResult(image(null, 1), a);
        JSONObject error = new JSONObject(a.err("-2").msg).getJSONObject("error");
        assertEquals("invalid_argument", error.getString("code"));
        assertEquals("image is required for edits", error.getString("message"));
    }

    @Test
    public void wrapperCodeOtherThan100GivesThatCodeAndMessage() throws Exception {
        Answer a = new Answer();
        // The server wraps its answer with code 101 and a message. The listener gets that code and
        // message, and json stays null.
        YouMengServerApi.idCardCheck("110105194912310021", "张三", a);
        assertEquals("身份证号码校验失败", a.err("101").msg);
        assertNull(a.json);
    }

    @Test
    public void failedVideoTaskGivesTaskFailed() throws Exception {
        Answer a = new Answer();
        // A task with null content fails on the server, and the poll reports -2 with 任务失败.
        BaiduServerApi.createBaiDuVideoMission(new BaiduVideoRequestMessage("ernie-videogen", null, 5, false, true), a);
        assertEquals("任务失败", a.err("-2").msg);
    }

    @Test
    public void requestTime180TimesOutAtOnceWithoutRequest() throws Exception {
        Answer a = new Answer();
        // At requestTime 180 the answer arrives synchronously, before any wait, as -2 with 任务超时.
        BaiduServerApi.getBaiDuVideoResult(180, "unknown-task", a);
        assertEquals(1, a.calls);
        assertEquals("-2", a.code);
        assertEquals("任务超时", a.msg);
        // a request for the unknown task would answer a 404 here
        Thread.sleep(300);
        // Runs everything posted to the main looper, so a late second answer would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1, so no request was sent.
        assertEquals(1, a.calls);
    }
}
