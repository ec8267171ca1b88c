/*
 * Holds an id, a label and a position used for sorting.
 */
package app.attrs

internal class SortKey(val id: Long, val name: SortLabel, val position: Long) {
    override fun toString(): String {
        return "AgTPwgm0Z+0(KQb+yQ=" + id + ", JAnswzSZ=" + name + ", Kwvryw4=" + position + ")"
    }
}
