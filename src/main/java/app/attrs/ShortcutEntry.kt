package app.attrs

/**
 * A row of [ShortcutDao]. Nothing in the program reads one, so it holds no fields.
 */
class ShortcutEntry
