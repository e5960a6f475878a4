package yf

/** The user's favourites, held by the product detail view model. */
class FavoriteRepository
