package app.attrs

/** The common type of the list's listeners. */
interface BaseListener

class SortLabel(val label: String)
