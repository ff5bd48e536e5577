package com.galrozo.ailibrary.bean

/**
 * 视频实名状态上报
 */
class RefreshShiMing {
}
