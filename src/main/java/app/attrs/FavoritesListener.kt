package app.attrs

/** Told when the favorites have been chosen and saved. */
interface FavoritesListener {
    fun onFavoritesSet()
}
