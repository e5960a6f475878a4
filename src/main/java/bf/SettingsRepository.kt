package bf

/** The app's settings, held by the product detail view model. */
class SettingsRepository
