package checkin

import api.ApiClient
import app.shared.core.lib.account.user.state.UserState
import app.shared.core.lib.ui.checkin.qr.model.QrCode
import jp.co.jaldavan.entry.client.entry.model.CheckInPointsResponse
import jp.co.jaldavan.entry.client.entry.model.EntryFamilyChildrenResponse
import jp.co.jaldavan.entry.client.entry.model.Mii
import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData
import jp.co.jaldavan.entry.ui.checkin.data.Children
import jp.co.jaldavan.entry.ui.checkin.data.CoreDataValue
import jp.co.jaldavan.entry.ui.checkin.data.MiiData
import jp.co.jaldavan.entry.ui.checkin.data.StoreDataValue
import status.CheckInStatus

/** The backend's check-in API: QR codes, the family's children and the users' check-in standing. */
class CheckInRepository(private val apiClient: ApiClient) {
    /** The signed-in user's children, as the screens carry them. */
    suspend fun getChildren(): Children? {
        // A failed request throws. When it succeeds, a Children value is always returned.
        val response = apiClient.get("v1/family/children", EntryFamilyChildrenResponse.Companion.serializer())
        // A child without a Mii gets null MiiData.
        return Children(response.children.map { ChildAccountData(it.familyId, it.userId, it.mii?.toMiiData(), it.nickname) })
    }

    suspend fun getQrCode(userId: String?): QrCode? = apiClient.get("v1/users/$userId/checkin/qrcode", QrCode.serializer())

    /**
     * A null child sends a null userId, just like the String overload.
     */
    suspend fun getUserState(child: ChildAccountData?): UserState? = getUserState(child?.userId)

    suspend fun getUserState(userId: String?): UserState? =
        apiClient.get("v1/users/$userId/checkin/state", UserState.serializer())

    suspend fun getCheckInStatus(userId: String?): CheckInStatus =
        apiClient.get("v1/users/$userId/checkin/status", CheckInStatus.serializer())

    /** One page (from 1) of a GPS check-in event's points; the answer's page is the next one, 0 after the last. */
    suspend fun getCheckInGPSPoints(eventId: Int, page: Int): CheckInPointsResponse =
        apiClient.get("v1/checkin/gps/events/$eventId/points?page=$page", CheckInPointsResponse.Companion.serializer())

    /**
     * Core and store data keep one field each (x4, x3); when either is missing, its value is null.
     */
    private fun Mii.toMiiData() = MiiData(
        coreData?.let { CoreDataValue(it.x4) }, imageUriTemplate, storeData?.let { StoreDataValue(it.x3) },
        id, etag, favoriteColor, imageOrigin, type, updatedAt, clientId
    )
}
