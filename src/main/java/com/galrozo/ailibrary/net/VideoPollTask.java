/*
 * Makes one delayed poll of a video task. run blocks its own thread for WAIT_SECONDS, then asks
 * BaiduServerApi for the result with the elapsed count raised by that wait.
 */
package com.galrozo.ailibrary.net;

/**
 * Polls a video task again after a wait, counting the waited seconds into requestTime.
 */
public class VideoPollTask implements Runnable {
    private static final int WAIT_SECONDS = 3;

    private final int requestTime;
    private final String taskId;
    private final OnResponseListener listener;

    public VideoPollTask(int requestTime, String taskId, OnResponseListener listener) {
        this.requestTime = requestTime;
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(WAIT_SECONDS * 1000L);
        } catch (InterruptedException e) {
            // An interrupted wait ends the task with no poll, so the listener never hears from
            // this task.
            return;
        }
        // For example, a task polled at requestTime 9 asks again with 12. The test shows that a
        // count of 180 answers 任务超时 at once.
        BaiduServerApi.getBaiDuVideoResult(requestTime + WAIT_SECONDS, taskId, listener);
    }
}
