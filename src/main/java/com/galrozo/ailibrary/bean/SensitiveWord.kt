package com.galrozo.ailibrary.bean

/**
敏感词过滤
 */
class SensitiveWord {
}
