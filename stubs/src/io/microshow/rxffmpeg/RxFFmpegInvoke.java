// Stand-in for RxFFmpeg (its native build is not served): runs the machine's ffmpeg with the
// command on a thread of its own and reports finish or error.
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Run runCommandRxJava(String[] command) {
        return new Run(command);
    }

    public static class Run {
        private final String[] command;

        Run(String[] command) {
            this.command = command;
        }

        /**
         * This stub never calls onProgress or onCancel and gives no way to cancel a run, whereas
         * RxFFmpeg reports progress while the command runs.
         */
        public void subscribe(RxFFmpegSubscriber subscriber) {
            new Thread(() -> {
                List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-loglevel", "error"));
                args.addAll(Arrays.asList(command));
                try {
                    Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
                    if (process.waitFor() == 0) {
                        subscriber.onFinish();
                    } else {
                        subscriber.onError(output);
                    }
                } catch (IOException | InterruptedException e) {
                    subscriber.onError(String.valueOf(e.getMessage()));
                }
            }).start();
        }
    }
}
