/*
 * Holds the current sensitive words. init swaps in a whole new set, and contains checks a text
 * against that set.
 */
package com.galrozo.ailibrary.utils

object SensitiveWordUtil {
    /**
     * Volatile, so a set swapped in by init on one thread is seen by contains on another.
     */
    @Volatile
    private var words: Set<String> = emptySet()

    /**
     * Replaces the list; empty entries match nothing.
     */
    fun init(wordList: List<String>) {
        words = wordList.filter { it.isNotEmpty() }.toSet()
    }

    /**
     * This is a substring test: with the words {"ab"}, the text "xaby" is flagged.
     */
    fun contains(text: String): Boolean = words.any { text.contains(it) }
}
