package platform

/** The platforms play records come from. */
enum class PlatformType { HAC }
