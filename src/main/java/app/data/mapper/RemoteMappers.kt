/*
 * Turns server response objects into domain objects, and turns a domain Device back into a request
 * body. Each mapper is an extension function that copies fields. A missing string becomes "", a
 * missing count or index becomes 0 and a missing flag becomes false, while some fields pass
 * through unchanged. Nested responses go through the mappers for their own parts, such as the
 * items inside lists and the records inside search results.
 */
package app.data.mapper

import velvitro.reader.domain.Availability
import velvitro.reader.domain.Book
import velvitro.reader.domain.Bookmark
import velvitro.reader.domain.Download
import velvitro.reader.domain.Loan
import velvitro.reader.domain.Patron
import velvitro.reader.domain.PurchaseStatus
import velvitro.reader.domain.PurchaseSuggestion
import velvitro.reader.domain.Record
import velvitro.reader.domain.device.Device
import velvitro.reader.domain.favorites.FavoriteInfo
import velvitro.reader.domain.favorites.FavoriteRecord
import velvitro.reader.domain.follow.Author
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.domain.search.SearchResult
import velvitro.reader.domain.user.UserPicture
import velvitro.reader.domain.userlist.PublicList
import velvitro.reader.domain.userlist.UserList
import velvitro.reader.domain.userlist.UserListItem
import velvitro.reader_kotlin.data.server.availability.AvailabilityResponse
import velvitro.reader_kotlin.data.server.checkout.CheckoutResponse
import velvitro.reader_kotlin.data.server.devices.ActivationDeviceResponse
import velvitro.reader_kotlin.data.server.favorites.FavoriteResponse
import velvitro.reader_kotlin.data.server.favorites.GetFavoritesResponse
import velvitro.reader_kotlin.data.server.following.FollowedAuthorResponse
import velvitro.reader_kotlin.data.server.history.HistoryResponse
import velvitro.reader_kotlin.data.server.holds.HoldResponse
import velvitro.reader_kotlin.data.server.holds.RecordResponse
import velvitro.reader_kotlin.data.server.notification.NotificationResponse
import velvitro.reader_kotlin.data.server.patron.PatronResponse
import velvitro.reader_kotlin.data.server.search.SearchResponse
import velvitro.reader_kotlin.data.server.suggestion.PurchaseSuggestionResponse
import velvitro.reader_kotlin.data.server.userlist.GetUserListResponse
import velvitro.reader_kotlin.data.server.userlist.UserListItemResponse
import velvitro.reader_kotlin.data.server.userlist.UserListResponse
import velvitro.reader_kotlin.data.server.userpicture.GetUserPictureResponse
import velvitro.reader_kotlin.data.server.visualization.VisualizationResponse

// Patron
fun PatronResponse.toPatron() = Patron(
    id = id ?: "",
    name = name ?: "",
    email = email ?: "",
    locale = locale ?: "",
    termsAccepted = termsAccepted,
    autoAcceptHolds = autoAcceptHolds,
    showRecommendations = showRecommendations
)

/** The picture belongs to the patron it was asked for; missing url or colour become "". */
fun GetUserPictureResponse.toUserPicture(patronId: String) =
    UserPicture(patronId, pictureUrl ?: "", color ?: "")

// User lists
/** A list is the patron's own only once the caller marks it, so owner starts false. */
fun UserListResponse.toUserList(): UserList = UserList(
    id = id,
    userId = userId,
    name = name,
    description = description,
    privateList = privateList ?: false,
    visits = visits ?: 0,
    followers = followers,
    creationDate = creationDate,
    items = items?.map { it.toUserListItem() },
    owner = false,
    selectedCoverIdx = selectedCoverIdx ?: 0,
    followed = followed ?: false
)

/**
 * Only specialFormat gets a "" default here; every other field is copied unchanged.
 */
fun UserListItemResponse.toUserListItem() = UserListItem(
    id = id,
    listId = listId,
    recordId = recordId,
    title = title,
    coverUrl = coverUrl,
    creationDate = creationDate,
    resourceTypes = resourceTypes,
    specialFormat = specialFormat ?: ""
)

/**
 * The paging numbers default to 0. Every list on the page goes through toUserList, so owner is
 * false on each of them.
 */
fun GetUserListResponse.toPublicList() = PublicList(
    itemsPerPage = itemsPerPage ?: 0,
    numPages = numPages ?: 0,
    itemsTotal = itemsTotal ?: 0,
    page = page ?: 0,
    items = items.map { it.toUserList() }
)

// Favorites and followed authors
fun FavoriteResponse.toFavoriteRecord() = FavoriteRecord(
    id = id,
    iconId = iconId,
    date = date,
    author = author,
    format = format,
    physicalFormat = physicalFormat,
    title = title ?: "",
    specialFormat = specialFormat,
    coverUrl = coverUrl,
    recordId = recordId
)

/**
 * A response with no items gives an empty favorites list, not null.
 */
fun GetFavoritesResponse.toFavoriteInfo() = FavoriteInfo(
    favorites = items?.map { it.toFavoriteRecord() } ?: emptyList(),
    totalFavorites = itemsTotal
)

/**
 * The nested author's id and name default to ""; followDate is copied unchanged.
 */
fun FollowedAuthorResponse.toFollowedAuthor() =
    FollowedAuthor(followDate, Author(author.id ?: "", author.name ?: ""))

// Reading history, notifications, holds and loans
fun VisualizationResponse.toBookmark() =
    Bookmark(recordId ?: "", title ?: "", coverUrl ?: "", type ?: "", date)

/**
 * Each reading-history entry becomes a Download, dated by its checkout date.
 */
fun HistoryResponse.toDownload() =
    Download(id ?: "", recordId ?: "", title ?: "", coverUrl ?: "", checkoutDate)

/**
 * A notification becomes a Book. Its idInternalInBatch is the key saveBooks stores books under,
 * and message fills the third field.
 */
fun NotificationResponse.toBook() =
    Book(idInternalInBatch ?: "", title ?: "", message ?: "", date, read)

/**
 * position and date are copied with no default.
 */
fun RecordResponse.toRecord() =
    Record(id ?: "", title ?: "", author ?: "", coverUrl ?: "", from ?: "", position, date)

/** A new hold is a record at its place in the hold queue, dated from the hold's start. */
fun HoldResponse.toHoldRecord() =
    Record(recordId ?: "", title ?: "", "", "", from ?: "", holdQueuePosition, startTime)

/**
 * issueDate falls back to "", but endDate is copied unchanged.
 */
fun CheckoutResponse.toLoan() =
    Loan(id ?: "", recordId ?: "", from ?: "", issueDate ?: "", endDate, downloadUrl ?: "")

/**
 * Only the id gets a default; the availability flag and the counts are copied.
 */
fun AvailabilityResponse.toAvailability() =
    Availability(id ?: "", available, availableCopies, totalCopies, holds)

/** An unknown or missing status reads as PENDING. */
fun PurchaseSuggestionResponse.toPurchaseSuggestion() = PurchaseSuggestion(
    id, title ?: "", author ?: "", date,
    PurchaseStatus.values().firstOrNull { it.name == status } ?: PurchaseStatus.PENDING
)

/**
 * A missing items list gives a result with no records; each record that is present goes through
 * toRecord.
 */
fun SearchResponse.toSearchResult() =
    SearchResult(page, numPages, itemsTotal, items?.map { it.toRecord() } ?: emptyList())

// Devices
fun ActivationDeviceResponse.toDevice() = Device(
    id = id,
    deviceName = deviceName,
    clientCode = clientCode,
    userId = userId,
    deviceModel = deviceModel,
    active = active,
    modificationDate = modificationDate,
    createdDate = createdDate,
    deviceId = deviceId
)

/** The whole device goes as the request body; missing dates are sent as 0. */
fun Device.toDeviceRequest() = ActivationDeviceResponse(
    id, deviceName, clientCode, userId, deviceModel, active,
    modificationDate ?: 0L, createdDate ?: 0L, deviceId
)
