package app.core.shared.common.domain.usecase

import nas.NasRepository

/** Brings the account-service session up to date. */
class RefreshIdToken(private val nasRepository: NasRepository) {
    /**
     * Passes the call straight to the repository and returns its result unchanged.
     */
    operator fun invoke() = nasRepository.refresh()
}
