package app.core.shared.common.domain.model.nas

/** Whether the user is signed in to the account service. */
enum class NasStatus { LOGGED_IN, LOGGED_OUT }
