package velvitro.reader_kotlin.data.server

/**
 * Every path the app calls on its library's server, in one place: the Retrofit services, the
 * AuthInterceptor's own calls and the server stand-in (stubs/server) all use these. All sit under
 * /opac/api/v2/, where the interceptor's token and cookie logic applies.
 *
 * Login is a form POST (username, password, optional libraryCode) answered with the patron's
 * session and a session cookie, or 401 {"message": ...} for wrong credentials. External login:
 * GET LOGIN_EXTERNAL?type&client&callback gives {"url"}, POST LOGIN_EXTERNAL?type&client with the
 * provider's answer (code/ticket, or refresh) logs in, POST LOGIN_EXTERNAL_TOKEN?client&token logs
 * in with a provider token. Patron paths need the client token (TOKEN, Basic client credentials)
 * and the session cookie.
 */
object ApiPaths {
    const val API = "/opac/api/v2/"

    // AuthInterceptor: client token, login (user/password, external, refresh), logout
    const val TOKEN = API + "token"
    const val LOGIN = API + "login"
    const val LOGIN_EXTERNAL = API + "login/external"
    const val LOGIN_EXTERNAL_REFRESH = API + "login/external/refresh"
    const val LOGIN_EXTERNAL_TOKEN = API + "login/external/token"
    const val LOGOUT = API + "logout"

    // Library list and its configuration
    const val LIBRARIES = API + "libraries"
    const val CONFIGURATION = API + "configuration"

    // Device registrations
    const val REGISTRATIONS = API + "registrations"
    const val REGISTRATION = API + "registrations/{deviceId}"

    // Patron
    const val PATRON = API + "patrons/{patronId}"
    const val PATRON_AUTO_ACCEPT_HOLDS = API + "patrons/{patronId}/autoAcceptHolds"
    const val PICTURE = API + "picture"
    const val RECOVER_PASSWORD = API + "recoverPassword"
    const val VALIDATE_CODE = API + "validateCode"

    // Gamification
    const val BADGES = API + "patrons/{userId}/badges"
    const val RANKING = API + "patrons/{userId}/ranking"
    const val SCORE_DETAIL = API + "patrons/{userId}/scoreDetail"

    // Guest invitations
    const val INVITATIONS = API + "invitations"
    const val INVITATION_FORWARD = API + "invitations/{invitationId}/forward"

    // User lists, follows
    const val USER_LISTS = API + "patrons/{patronId}/lists"
    const val USER_LIST = API + "patrons/{patronId}/lists/{listId}"
    const val USER_LIST_RECORDS = API + "patrons/{patronId}/lists/{listId}/records"
    const val USER_LIST_RECORD = API + "patrons/{patronId}/lists/{listId}/records/{recordId}"
    const val LIST = API + "lists/{listId}"
    const val PUBLIC_LISTS = API + "lists/public"
    const val FOLLOWED_LISTS = API + "patrons/{patronId}/followedLists"
    const val FOLLOWED_LIST = API + "patrons/{patronId}/followedLists/{listId}"
    const val FOLLOWED_AUTHORS = API + "patrons/{patronId}/followedAuthors"
    const val FOLLOWED_AUTHORS_UNFOLLOW = API + "patrons/{patronId}/followedAuthors/unfollow"
    const val FOLLOWED_AUTHORS_UNFOLLOW_ALL = API + "patrons/{patronId}/followedAuthors/unfollowAll"

    // Catalogue, loans, holds, favorites, history, notifications, suggestions (outside the jobs;
    // the stand-in does not serve them)
    const val SEARCH = API + "search"
    const val AVAILABILITY = API + "records/{recordId}/availability"
    const val CHECKOUT = API + "records/{recordId}/checkout"
    const val HOLD = API + "records/{recordId}/hold"
    const val HOLDS = API + "patrons/{patronId}/holds"
    const val HOLD_CANCEL = API + "holds/{recordId}"
    const val FAVORITES = API + "patrons/{patronId}/favorites"
    const val FAVORITE = API + "favorites/{listId}/records/{recordId}"
    const val VISUALIZATIONS = API + "patrons/{patronId}/visualizations"
    const val VISUALIZATION = API + "patrons/{patronId}/visualizations/{recordId}"
    const val HISTORY = API + "patrons/{patronId}/history"
    const val HISTORY_ENTRY = API + "patrons/{patronId}/history/{recordId}"
    const val NOTIFICATIONS = API + "patrons/{patronId}/notifications"
    const val NOTIFICATIONS_UNREAD = API + "patrons/{patronId}/notifications/unread"
    const val NOTIFICATIONS_READ = API + "patrons/{patronId}/notifications/read"
    const val NOTIFICATIONS_DELETE = API + "patrons/{patronId}/notifications/delete"
    const val SUGGESTIONS = API + "patrons/{patronId}/suggestions"
    const val SUGGESTION = API + "patrons/{patronId}/suggestions/{suggestionId}"
}
