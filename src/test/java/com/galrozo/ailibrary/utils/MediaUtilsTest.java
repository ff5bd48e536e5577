/*
 * Robolectric tests for the media helpers: the AI label written into images and videos,
 * image-to-Base64 encoding with and without a size limit, and the multipart part built for an
 * upload. The jpeg helper writes a solid or noisy JPEG into the per-test temporary folder, run
 * executes an external tool and fails the test on a non-zero exit, and assertLabel checks the JSON
 * label against a SHA-256 of the bytes taken before labelling. Each test reads the original bytes
 * first, calls the helper, then reads the result back with ExifInterface, ffprobe or
 * BitmapFactory. The video test needs ffmpeg and ffprobe on the PATH.
 */
package com.galrozo.ailibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.util.Base64;

import com.obbedor.aiwnzs.StandIn;

import okhttp3.MultipartBody;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import static org.junit.Assert.*;

/**
 * NATIVE graphics gives real pixel storage and real JPEG encoding, which the file-size and
 * decoded-width checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaUtilsTest {
    /**
     * JUnit creates a fresh folder for each test, so names such as a.jpg never clash between
     * tests, but newFile throws if one test asks for the same name twice.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /**
     * With noise each pixel gets a random opaque colour from a generator seeded with 7, so every
     * run writes the same bytes; the noise compresses badly and gives a large file, while the
     * solid colour gives a small one.
     */
    private File jpeg(String name, int size, boolean noise) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // OR-ing in 0xff000000 forces full alpha on the random value, so only the RGB part
                // varies.
                bitmap.setPixel(x, y, noise ? 0xff000000 | random.nextInt() : 0xff3366cc);
            }
        }
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the file as large as possible, which the 30 KB check relies on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * stderr is merged into stdout, so a failing tool's message becomes the assertion message; all
     * output is read before waitFor, so the child cannot stall on a full pipe.
     */
    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, process.waitFor());
        return output.trim();
    }

    /** The label as one line of JSON; ReservedCode1 is the SHA-256 of the file before labelling. */
    private static void assertLabel(String comment, byte[] before) throws Exception {
        assertFalse(comment, comment.contains("\n"));
        JSONObject aigc = new JSONObject(comment).getJSONObject("AIGC");
        assertEquals("company", aigc.getString("ContentProducer"));
        assertEquals("id1", aigc.getString("ProduceID"));
        // The hash covers the bytes read before the helper ran, so a label computed from the
        // rewritten file would not match.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(before);
        assertEquals(Base64.encodeToString(hash, Base64.NO_WRAP), aigc.getString("ReservedCode1"));
    }

    @Test
    public void imageLabelIsWrittenAsOneLineJson() throws Exception {
        String path = jpeg("a.jpg", 32, false).getPath();
        // Read before the call, because the label is written into the file at this same path, as
        // the ExifInterface read below shows.
        byte[] before = Files.readAllBytes(Paths.get(path));
        AiExifUtil.INSTANCE.writeAIImageMetaData(path, "id1", "company");
        ExifInterface exif = new ExifInterface(path);
        // an ASCII tag: ExifInterface writes the Chinese part of "AI⽣成合成内容" as '?'
        assertTrue(exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION).startsWith("AI"));
        assertLabel(exif.getAttribute(ExifInterface.TAG_USER_COMMENT), before);
    }

    @Test
    public void videoLabelArrivesOrTheErrorDoes() throws Exception {
        String in = new File(tmp.getRoot(), "in.mp4").getPath();
        String out = new File(tmp.getRoot(), "out.mp4").getPath();
        // lavfi testsrc makes a 1-second, 64x64, 5 fps clip, which is 5 frames; this step fails
        // the test if ffmpeg is missing.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x64:rate=5",
                "-pix_fmt", "yuv420p", in);
        // The lambdas cannot assign locals, so the error message goes into an AtomicReference and
        // the completion flag into a one-element array.
        AtomicReference<String> error = new AtomicReference<>();
        boolean[] done = new boolean[1];
        AiExifUtil.INSTANCE.writeAIVideoMetaData(in, out, "id1", "company",
                m -> { error.set(m); return Unit.INSTANCE; }, () -> { done[0] = true; return Unit.INSTANCE; });
        // Ends on either callback; the assertNull that follows then tells success from failure.
        StandIn.await(() -> done[0] || error.get() != null);
        assertNull(error.get());
        // nw=1:nk=1 makes ffprobe print only the value of the container's comment tag, with no
        // section wrapper or key.
        assertLabel(run("ffprobe", "-v", "error", "-show_entries", "format_tags=comment",
                "-of", "default=nw=1:nk=1", out), Files.readAllBytes(Paths.get(in)));

        // error is still null here, as asserted above, so the wait below can only end on an error
        // from this second call.
        done[0] = false;
        AiExifUtil.INSTANCE.writeAIVideoMetaData(in + ".missing", out, "id1", "company",
                m -> { error.set(m); return Unit.INSTANCE; }, () -> { done[0] = true; return Unit.INSTANCE; });
        StandIn.await(() -> error.get() != null);
        assertFalse(error.get().isEmpty());
        // On failure the completion callback is never called in addition to the error callback.
        assertFalse(done[0]);
    }

    @Test
    public void imageBase64KeepsTheBytesWithOrWithoutPrefix() throws Exception {
        File file = jpeg("b.jpg", 16, false);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // false gives bare Base64 of the file bytes; true gives the same text behind a data-URI
        // prefix.
        String plain = ImageToBase64Utils.INSTANCE.convertImageToBase64(file, false);
        assertArrayEquals(bytes, Base64.decode(plain, Base64.DEFAULT));
        assertEquals("data:image/jpeg;base64," + plain,
                ImageToBase64Utils.INSTANCE.convertImageToBase64(file, true));
        // A missing file gives null rather than an exception.
        assertNull(ImageToBase64Utils.INSTANCE.convertImageToBase64(new File(tmp.getRoot(), "no.jpg"), true));
    }

    @Test
    public void maxSizeCompressesUnderTheLimitOrGivesNull() throws Exception {
        File file = jpeg("c.jpg", 400, true);
        // Guards the test: a file already under the limit would not exercise the compression at
        // all.
        assertTrue(file.length() > 30 * 1024);
        // The limit is in KB: 30 means 30 * 1024 = 30720 bytes of decoded output.
        String small = ImageToBase64Utils.INSTANCE.convertToBase64WithMaxSize(file, 30, false);
        assertTrue(Base64.decode(small, Base64.DEFAULT).length <= 30 * 1024);
        // A limit of 0 KB can never be met, so the helper gives null.
        assertNull(ImageToBase64Utils.INSTANCE.convertToBase64WithMaxSize(file, 0, false));
        // a 2400x2400 photo is first decoded at half size, the largest step above 1080x1080
        File big = tmp.newFile("big.jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(2400, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The 4096 KB limit is loose, so only the scaling shows: 2400 / 2 = 1200 stays at or above
        // 1080, while 2400 / 4 = 600 would fall below it.
        byte[] scaled = Base64.decode(ImageToBase64Utils.INSTANCE.convertToBase64WithMaxSize(big, 4096, false), Base64.DEFAULT);
        assertEquals(1200, BitmapFactory.decodeByteArray(scaled, 0, scaled.length).getWidth());
    }

    @Test
    public void uploadPartIsNamedUploadWithTheImageType() throws Exception {
        // The upper-case "Photo.JPG" checks that the part is named upload.jpg with a lower-case
        // extension and typed image/jpeg, whatever the original name.
        MultipartBody.Part part = FileUploadUtils.INSTANCE.fileToMultipartPart(tmp.newFile("Photo.JPG"), "file");
        assertTrue(part.headers().get("Content-Disposition").contains("filename=\"upload.jpg\""));
        assertEquals("image/jpeg", part.body().contentType().toString());
    }
}
