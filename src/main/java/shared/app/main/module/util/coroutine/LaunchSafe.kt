package shared.app.main.module.util.coroutine

import launcher.CoroutineLauncher

/** The launcher a GPS check-in view runs its collections through. */
interface LaunchSafe : CoroutineLauncher
