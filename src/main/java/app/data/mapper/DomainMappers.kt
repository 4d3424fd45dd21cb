/*
 * Converts the nullable response objects from the server auth and parameters packages into domain
 * models, using one extension function per response type. Most nullable strings become "" and most
 * nullable numbers or flags become 0 or false. Some fields are passed through unchanged, so a null
 * from the server can still reach the domain model there. The mappers nest: toConfiguration calls
 * toVersion, toHomeFilter, toBanners, toRegisterOptions and others, and toHomeFilter in turn
 * reaches toFirstLevel and then the recursive toNextLevel. Along other paths, toClientLibrary
 * calls toSso and toCatalog calls toCategory, which calls toCategoryItem. The functions keep no
 * shared state, so they can be called in any order.
 */
package app.data.mapper

import velvitro.reader.domain.BookItem
import velvitro.reader.domain.Catalog
import velvitro.reader.domain.Category
import velvitro.reader.domain.ClientLibrary
import velvitro.reader.domain.SSO
import velvitro.reader.domain.config.AppIntroPageConf
import velvitro.reader.domain.config.AppNoSignUpInfo
import velvitro.reader.domain.config.Banners
import velvitro.reader.domain.config.Configuration
import velvitro.reader.domain.config.CustomerType
import velvitro.reader.domain.config.Fields
import velvitro.reader.domain.config.FirstLevel
import velvitro.reader.domain.config.GmfConfig
import velvitro.reader.domain.config.HomeBanner
import velvitro.reader.domain.config.HomeFilter
import velvitro.reader.domain.config.InfoButton
import velvitro.reader.domain.config.LoginOptions
import velvitro.reader.domain.config.NextLevel
import velvitro.reader.domain.config.RegisterOptions
import velvitro.reader.domain.config.TopBar
import velvitro.reader.domain.config.UserParameter
import velvitro.reader.domain.config.Value
import velvitro.reader.domain.config.ValueMap
import velvitro.reader.domain.config.Version
import velvitro.reader.domain.login.LoginOtk
import velvitro.reader_kotlin.data.server.auth.ClientLibraryResponse
import velvitro.reader_kotlin.data.server.auth.LoginOtkResponse
import velvitro.reader_kotlin.data.server.auth.SSOResponse
import velvitro.reader_kotlin.data.server.parameters.AppIntroPageConfResponse
import velvitro.reader_kotlin.data.server.parameters.AppNoSignUpInfoResponse
import velvitro.reader_kotlin.data.server.parameters.BannersResponse
import velvitro.reader_kotlin.data.server.parameters.ConfigurationResponse
import velvitro.reader_kotlin.data.server.parameters.CustomerTypeResponse
import velvitro.reader_kotlin.data.server.parameters.FieldsResponse
import velvitro.reader_kotlin.data.server.parameters.FirstLevelResponse
import velvitro.reader_kotlin.data.server.parameters.FormQuestionDTOResponse
import velvitro.reader_kotlin.data.server.parameters.FormResponse
import velvitro.reader_kotlin.data.server.parameters.GmfConfigResponse
import velvitro.reader_kotlin.data.server.parameters.HomeBannerResponse
import velvitro.reader_kotlin.data.server.parameters.HomeFilterResponse
import velvitro.reader_kotlin.data.server.parameters.InfoButtonResponse
import velvitro.reader_kotlin.data.server.parameters.LoginOptionsResponse
import velvitro.reader_kotlin.data.server.parameters.NextLevelResponse
import velvitro.reader_kotlin.data.server.parameters.RegisterOptionsResponse
import velvitro.reader_kotlin.data.server.parameters.TopBarResponse
import velvitro.reader_kotlin.data.server.parameters.UserInterestsResponse
import velvitro.reader_kotlin.data.server.parameters.UserParameterResponse
import velvitro.reader_kotlin.data.server.parameters.ValueMapResponse
import velvitro.reader_kotlin.data.server.parameters.ValueResponse
import velvitro.reader_kotlin.data.server.parameters.VersionResponse

// ClientLibrary
fun ClientLibraryResponse.toClientLibrary() =
    ClientLibrary(
        id = this.id ?: "",
        clientId = this.clientId ?: "",
        name = this.name ?: "",
        url = this.url ?: "",
        country = this.country ?: "",
        appsId = this.appsId,
        favicon = this.favicon ?: "",
        logoCarnet = this.logo_carnet ?: "",
        logo = this.logo ?: "",
        sso = this.sso?.toSso() ?: SSO("", "")
    )

/**
 * Both fields fall back to "". toClientLibrary calls this only when the response has an sso
 * object, and otherwise builds SSO("", "") itself. A missing sso object and one whose type and url
 * are both null therefore end up with the same field values.
 */
fun SSOResponse.toSso() = SSO(
    type = this.type ?: "",
    url = this.url ?: ""
)

// Catalog
fun UserInterestsResponse.toCatalog() =
    Catalog(
        responseId = this.id,
        clientCode = this.codCliente ?: "",
        name = this.name ?: "",
        active = this.active,
        formResponseDTOList = this.formQuestionDTOList?.map { question -> question.toCategory() }
    )

/**
 * Maps one form question for toCatalog. id and order are copied unchanged, while type, title and
 * description default to "". The nested answer list goes through toCategoryItem entry by entry, in
 * the same order, and a null list stays null instead of becoming empty. For example, a question
 * with three answers yields a Category holding three BookItems.
 */
fun FormQuestionDTOResponse.toCategory() =
    Category(
        id = this.id,
        order = this.order,
        type = this.type ?: "",
        title = this.title ?: "",
        description = this.description ?: "",
        formResponseDTOList = this.formResponseDTOList?.map { response -> response.toCategoryItem() }
    )

/**
 * isSelected is set to false whatever the server sent, so a freshly mapped catalog starts with
 * nothing selected. formId and formOrder are copied as they are, and formUuid and formText default
 * to "".
 */
fun FormResponse.toCategoryItem() =
    BookItem(
        formId = this.formId,
        formOrder = this.formOrder,
        formUuid = this.formUuid ?: "",
        formText = this.formText ?: "",
        isSelected = false
    )

// Configuration parts
fun AppIntroPageConfResponse.toAppIntroPageConf() =
    AppIntroPageConf(
        introPageId = this.id,
        hostId = this.hostId,
        header = this.header ?: "",
        description = this.description ?: "",
        imageUrl = this.imageUrl ?: "",
        imageAltText = this.imageAltText ?: "",
        hyperlink = this.hyperlink ?: "",
        hyperlinkButtonText = this.hyperlinkButtonText ?: "",
        secondsToShow = this.secondsToShow,
        signedImageUrl = this.signedImageUrl ?: "",
        malfunction = this.isMalfunction
    )

/**
 * Both strings fall back to "". toConfiguration calls this only when appNoSignUpInfo is present,
 * so the Configuration field is null when the server omits the block, and is not an object with
 * empty strings.
 */
fun AppNoSignUpInfoResponse.toAppNoSignUpInfo() =
    AppNoSignUpInfo(
        messageString = this.messageString ?: "",
        linkString = this.linkString ?: ""
    )

/**
 * hostId and ordering default to 0 and title and content default to "". id, url, image and align
 * are copied unchanged, so a null url, image or align stays null in the Banners model. For
 * example, ordering null and title "Sale" map to ordering 0 and title "Sale".
 */
fun BannersResponse.toBanners() =
    Banners(
        id = this.id,
        hostId = this.hostId ?: 0,
        ordering = this.ordering ?: 0,
        title = this.title ?: "",
        content = this.content ?: "",
        url = this.url,
        image = this.image,
        align = this.align
    )

/**
 * Copies both fields with no defaults. When the response has no customerType at all,
 * toConfiguration does not call this and substitutes CustomerType("", arrayListOf()) instead.
 */
fun CustomerTypeResponse.toCustomerType() =
    CustomerType(
        dbValue = this.dbValue,
        menuOrder = this.menuOrder
    )

/**
 * Only defaultValue and multipleId gain empty-string defaults. A null valueMap stays null, and
 * every present entry goes through toValueMap.
 */
fun FieldsResponse.toFields() =
    Fields(
        idString = this.idString,
        parameterType = this.tipoParametro,
        createAllowed = this.alta,
        modifyAllowed = this.modificacion,
        mandatory = this.obligatorio,
        defaultValueString = this.defaultValueString ?: "",
        multipleIdString = this.multipleIdString ?: "",
        valueMap = this.valueMap?.map { valueMap -> valueMap.toValueMap() },
        parentParameterType = this.tipoParametroPadre,
        childParameterType = this.tipoParametroHijo
    )

/**
 * label defaults to "" and criteria is copied unchanged. Each entry of the nextLevel list goes
 * through toNextLevel, which follows that entry's own chain of nested levels. A null list stays
 * null. toHomeFilter calls this for every firstLevel entry.
 */
fun FirstLevelResponse.toFirstLevel() =
    FirstLevel(
        label = this.label ?: "",
        nextLevel = this.nextLevel?.map { level -> level.toNextLevel() },
        criteria = this.criteria
    )

/**
 * The four show flags are copied unchanged and the two ranking strings default to "". When the
 * whole gmfConfig block is missing, toConfiguration does not call this and builds a GmfConfig with
 * all four flags true and both strings empty. An absent block therefore turns the gamification
 * options on, and code that changes those flags must keep this difference in mind.
 */
fun GmfConfigResponse.toGmfConfig() =
    GmfConfig(
        showGamificationSection = this.showGamificationSection,
        showRanking = this.showRanking,
        showPoints = this.showPoints,
        showBadges = this.showBadges,
        rankingScope = this.rankingScope ?: "",
        rankingScopeAsEnum = this.rankingScopeAsEnum ?: "",
    )

/**
 * All three fields are copied with no defaults, so a null show, imageUrl or targetUrl stays null
 * in the HomeBanner.
 */
fun HomeBannerResponse.toHomeBanner() =
    HomeBanner(
        show = this.show,
        imageUrl = this.imageUrl,
        targetUrl = this.targetUrl
    )

/**
 * toConfiguration uses this for both themaFilter and homeFilter, so a change here affects both
 * filters. name, label and type are copied unchanged. firstLevel is mapped entry by entry through
 * toFirstLevel, and null stays null.
 */
fun HomeFilterResponse.toHomeFilter() =
    HomeFilter(
        name = this.name,
        label = this.label,
        firstLevel = this.firstLevel?.map { level -> level.toFirstLevel() },
        type = this.type
    )

/**
 * id, hostId and order default to 0, and order is read from the response field orden. textButton
 * and textContent are copied unchanged and may stay null, while link defaults to "".
 */
fun InfoButtonResponse.toInfoButton() =
    InfoButton(
        id = this.id ?: 0,
        hostId = this.hostId ?: 0,
        order = this.orden ?: 0,
        textButton = this.textButton,
        textContent = this.textContent,
        link = this.link ?: ""
    )

/**
 * The three strings default to "", but fields is passed through without mapping, unlike
 * toRegisterOptions, which sends each field through toFields. toConfiguration turns a missing
 * loginOptions list into an empty list, not null.
 */
fun LoginOptionsResponse.toLoginOptions() =
    LoginOptions(
        library = this.libraryString ?: "",
        name = this.nameString ?: "",
        integration = this.integrationString ?: "",
        fields = this.fields
    )

/**
 * The declared return type is required because the function calls itself on the nested nextLevel,
 * and Kotlin cannot infer the type of a recursive function with an expression body. nextLevel here
 * is a single object, not a list, so the recursion follows one chain and stops at the first null.
 * For example, level A holding B, whose nextLevel is null, yields two NextLevel objects, and the
 * inner one has nextLevel null. criteria defaults to an empty ArrayList.
 */
fun NextLevelResponse.toNextLevel(): NextLevel =
    NextLevel(
        labelString = this.labelString ?: "",
        nextLevel = this.nextLevel?.toNextLevel(),
        criteria = this.criteria ?: arrayListOf()
    )

/**
 * Each entry of fields goes through toFields, so every field there gets "" defaults for
 * defaultValueString and multipleIdString. A null fields list stays null. multipleId is copied
 * unchanged.
 */
fun RegisterOptionsResponse.toRegisterOptions() =
    RegisterOptions(
        libraryString = this.libraryString ?: "",
        nameString = this.nameString ?: "",
        fields = this.fields?.map { field -> field.toFields() },
        multipleId = this.multipleId
    )

/**
 * The centre text keeps its name on both sides; renaming either side means editing this line as
 * well.
 */
fun TopBarResponse.toTopBar() =
    TopBar(
        show = this.show,
        leftText = this.leftText,
        centerText = this.centerText,
        rightText = this.rightText
    )

/**
 * The domain model keeps the server's parameter names tipoParametro, alta, modificacion and
 * obligatorio, whereas toFields renames the same kind of values. Only defaultValueString gets a ""
 * default. toConfiguration maps each userParameters entry through this function.
 */
fun UserParameterResponse.toUserParameter() =
    UserParameter(
        id = this.id,
        tipoParametro = this.tipoParametro,
        alta = this.alta,
        modificacion = this.modificacion,
        obligatorio = this.obligatorio,
        defaultValueString = this.defaultValueString ?: "",
        multipleId = this.multipleId
    )

/**
 * parentId is copied unchanged and each entry of values goes through toValue. A null values list
 * stays null. toFields calls this for every valueMap entry.
 */
fun ValueMapResponse.toValueMap() =
    ValueMap(
        parentId = this.parentId,
        values = this.values?.map { value -> value.toValue() }
    )

/**
 * value and label are copied with no defaults, so nulls from the server survive into Value.
 */
fun ValueResponse.toValue() =
    Value(
        value = this.value,
        label = this.label
    )

/**
 * Both strings default to "". toConfiguration calls this only when version is present, so
 * Configuration.version is null if the server omits it.
 */
fun VersionResponse.toVersion() =
    Version(
        versionString = this.versionString ?: "",
        buildString = this.buildString ?: ""
    )

// Login
fun LoginOtkResponse.toLoginSession() =
    LoginOtk(
        userId = this.userId ?: "",
        externalId = this.externalId ?: "",
        name = this.name ?: "",
        email = this.email ?: "",
        session = this.session ?: "",
        profilePictureUrl = this.profilePictureUrl ?: "",
        customer = this.customer ?: "",
        language = this.language ?: "",
        lastLogin = this.lastLogin,
        gender = this.gender ?: "",
        birthDate = this.birthDate ?: "",
        address = this.address ?: "",
        zipCode = this.zipCode ?: "",
        city = this.city ?: "",
        state = this.state ?: "",
        country = this.country ?: "",
        phone = this.phone ?: "",
        observations = this.observations ?: "",
        autoAcceptHolds = this.autoAcceptHolds,
        termsAccepted = this.termsAccepted,
        fax = this.fax ?: "",
        contactPerson = this.contactPerson ?: "",
        addressType = this.addressType ?: "",
        countryOrigin = this.countryOrigin ?: "",
        courseGroup = this.courseGroup ?: "",
        academicYear = this.academicYear ?: "",
        centre = this.centre ?: "",
        department = this.department ?: "",
        course = this.course ?: "",
        trainingCycle = this.trainingCycle ?: "",
        company = this.company ?: "",
        position = this.position ?: "",
        tutorsFilled = this.isTutorsFilled,
        refreshToken = this.refreshToken,
        accessToken = this.accessToken,
        expiresIn = this.expiresIn,
        code = this.code ?: "",
        function = this.function ?: "",
        showRecommendations = this.showRecommendations
    )

// Configuration
fun ConfigurationResponse.toConfiguration() =
    Configuration(
        version = this.version?.toVersion(),
        title = this.title ?: "",
        theme = this.theme ?: "",
        themata = this.themata,
        themaFilter = this.themaFilter?.toHomeFilter(),
        logoText = this.logoText ?: "",
        languages = this.languages ?: arrayListOf(),
        locale = this.locale ?: "",
        allowSignUp = this.allowSignUp ?: false,
        multipleSignUp = this.multipleSignUp ?: false,
        renewCheckouts = this.renewCheckouts ?: false,
        customSignUp = this.customSignUp ?: false,
        customSignUpUrl = this.customSignUpUrl ?: "",
        userParameters = this.userParameters?.map { param -> param.toUserParameter() },
        customLoginUrl = this.customLoginUrl ?: "",
        customLogoutUrl = this.customLogoutUrl ?: "",
        helpUrl = this.helpUrl ?: "",
        bookClubUrl = this.bookClubUrl ?: "",
        bookClubName = this.bookClubName ?: "",
        showBookClubButton = this.showBookClubButton ?: false,
        firstLoginMessage = this.firstLoginMessage ?: "",
        firstLoginType = this.firstLoginType ?: "",
        loginMessage = this.loginMessage ?: "",
        registrationMessage = this.registrationMessage ?: "",
        googleAnalytics = this.googleAnalytics ?: "",
        consortium = this.consortium ?: false,
        showAcsmButton = this.showAcsmButton ?: false,
        showCopies = this.showCopies ?: false,
        showTotalCheckouts = this.showTotalCheckouts ?: false,
        showAvailabilityFilter = this.showAvailabilityFilter ?: false,
        showSocialIcons = this.showSocialIcons ?: false,
        showSubjectsPanel = this.showSubjectsPanel ?: false,
        showCheckoutHistory = this.showCheckoutHistory ?: false,
        showNewsBanner = this.showNewsBanner ?: false,
        showResourceTotalViews = this.showResourceTotalViews ?: false,
        showWikipediaLink = this.showWikipediaLink ?: false,
        showRegistrationBanner = this.showRegistrationBanner ?: false,
        showStatistics = this.showStatistics ?: false,
        showPurchaseSuggestions = this.showPurchaseSuggestions ?: false,
        showDesiderata = this.showDesiderata ?: false,
        showUserData = this.showUserData ?: 0,
        bannerSlideTime = this.bannerSlideTime ?: 0,
        showExtendedFooter = this.showExtendedFooter ?: false,
        showFadedBanner = this.showFadedBanner ?: false,
        banners = this.banners?.map { banner -> banner.toBanners() },
        infoButtons = this.infoButtons?.map { button -> button.toInfoButton() },
        homeFilter = this.homeFilter?.toHomeFilter(),
        homeBanner = this.homeBanner?.toHomeBanner(),
        topBar = this.topBar?.toTopBar(),
        showWelcome = this.showWelcome ?: false,
        appIntroPageConf = this.appIntroPageConf?.toAppIntroPageConf(),
        registerOptions = this.registerOptions?.map { option -> option.toRegisterOptions() },
        showTutors = this.showTutors ?: false,
        tutorsCentres = this.tutorsCentres ?: arrayListOf(),
        showForgotPassword = this.showForgotPassword ?: false,
        consortia = this.consortia ?: false,
        loginOptions = this.loginOptions?.map { option -> option.toLoginOptions() } ?: arrayListOf(),
        nubePlayerUrl = this.nubePlayerUrl ?: "https://player.example/api/v1",
        showReturnLoanButton = this.showReturnLoanButton ?: false,
        appNoSignUpInfo = this.appNoSignUpInfo?.toAppNoSignUpInfo(),
        termsUrlApps = this.termsUrlApps ?: "",
        privatePolicyApps = this.privatePolicyApps ?: "",
        showZendesk = this.showZendesk ?: false,
        showAvailableCopies = this.showAvailableCopies ?: false,
        showRecommendations = this.showRecommendations ?: false,
        showVisualizationHistory = this.showVisualizationHistory ?: false,
        showAccesibility = this.showAccesibility ?: false,
        showVirtualCard = this.showVirtualCard ?: false,
        helpUrlApps = this.helpUrlApps ?: "",
        showInterestsForm = this.showInterestsForm ?: false,
        userInterests = this.userInterests?.toCatalog(),
        customLabels = this.customLabels,
        showChallengeFeatures = this.showChallengeFeatures ?: false,
        gmfConfig = this.gmfConfig?.toGmfConfig() ?: GmfConfig(
            true,
            true,
            true,
            true,
            "",
            ""
        ),
        showDeleteComments = this.showDeleteComments ?: false,
        solutionType = this.solutionType ?: "",
        customerType = this.customerType?.toCustomerType() ?: CustomerType("", arrayListOf()),
        requireChangePassword = this.requireChangePasswordAfterFirstLogin ?: false,
        showExperiencesFeatures = this.showExperiencesFeatures ?: false,
        exploreExperiencesButtonLabel = this.exploreExperiencesButtonLabel ?: "",
        maxNumberInvitations = this.maxNumberInvitations ?: 0,
        showInviteGuestAccount = this.showInviteGuestAccount ?: false,
        inviteGuestAccountActive = this.inviteGuestAccountActive ?: false,
        urlApiGatewayQueryCep = this.urlApiGatewayQueryCep ?: "",
        showHolds = this.showHolds ?: false,
        isRankingCenterVisible = this.isRankingCenterVisible ?: false
    )
