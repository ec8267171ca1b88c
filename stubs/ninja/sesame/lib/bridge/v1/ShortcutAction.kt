// Stand-in for the Sesame bridge library's shortcut action: the library can't be had, and the
// launcher reads none of its members, so this is only the type that ShortcutManager passes on.
package ninja.sesame.lib.bridge.v1

class ShortcutAction
