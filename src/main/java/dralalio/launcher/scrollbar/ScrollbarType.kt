/*
 * Scrollbar kinds; NONE is the only constant, and default() returns it.
 */
package dralalio.launcher.scrollbar

enum class ScrollbarType {
    NONE;

    companion object {
        fun default(): ScrollbarType = NONE
    }
}
