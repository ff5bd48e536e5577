// Stand-in for RxFFmpeg (its native build is not served): an ffmpeg command's arguments.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {
    public String[] build() {
        return toArray(new String[0]);
    }
}
