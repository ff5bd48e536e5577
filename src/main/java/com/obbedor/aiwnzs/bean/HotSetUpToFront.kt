/*
 * Declares an empty class with no fields or methods.
 */
package com.obbedor.aiwnzs.bean

class HotSetUpToFront
