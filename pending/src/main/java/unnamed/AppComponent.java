package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnevio.App;
import com.galnevio.features.account.badges.presentation.BadgesFragment;
import com.galnevio.features.account.changePassword.presentation.ChangePasswordFragment;
import com.galnevio.features.account.demo.sales.presentation.SalesDemoBenefitSettingsFragment;
import com.galnevio.features.account.savings.presentation.SavingsCalcFragment;
import com.galnevio.features.account.upgrade.presentation.UpgradeActivity;
import com.galnevio.features.account.upgrade.presentation.UpgradeCompletedActivity;
import com.galnevio.features.account.upgrade.presentation.UpgradeComplianceActivity;
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity;
import com.galnevio.features.account.upgrade.presentation.UpgradeLearnMoreActivity;
import com.galnevio.features.benefits.billshark.features.negotiation.features.biller.fields.presentation.BsBillerFieldsFragment;
import com.galnevio.features.benefits.billshark.features.negotiation.features.complete.BsNegotiationCompleteFragment;
import com.galnevio.features.benefits.billshark.features.negotiation.features.payment.BsCheckoutPaymentMethodFragment;
import com.galnevio.features.benefits.billshark.features.negotiation.presentation.BsNegotiateBillFragment;
import com.galnevio.features.benefits.billshark.features.payment.presentation.BsPaymentMethodsFragment;
import com.galnevio.features.benefits.billshark.features.register.presentation.BsRegisterFragment;
import com.galnevio.features.benefits.billshark.features.service.request.features.creation.presentation.BsCreateServiceRequestFragment;
import com.galnevio.features.benefits.billshark.features.service.request.features.detail.presentation.BsServiceRequestDetailsFragment;
import com.galnevio.features.benefits.billshark.features.service.request.presentation.BsServiceRequestsFragment;
import com.galnevio.features.benefits.billshark.presentation.BillsharkGridMenuFragment;
import com.galnevio.features.benefits.fuel.features.plaid.PlaidFragment;
import com.galnevio.features.benefits.fuel.features.transactions.FuelTransactionFragment;
import com.galnevio.features.benefits.fuel.features.transactions.features.detail.FuelTransactionDetailFragment;
import com.galnevio.features.benefits.fuel.features.transactions.features.earned.EarnedTransactionsFragment;
import com.galnevio.features.benefits.fuel.features.transactions.features.redeemed.RedeemedTransactionsFragment;
import com.galnevio.features.benefits.fuel.presentation.FuelGridMenuFragment;
import com.galnevio.features.benefits.health.provider.presentation.ProviderListFragment;
import com.galnevio.features.benefits.hotels.presentation.HotelsWebViewFragment;
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity;
import com.galnevio.features.benefits.merchant.features.discount.redemption.issue.SubmitRedemptionIssueFragment;
import com.galnevio.features.benefits.merchant.features.list.MerchantListFragment;
import com.galnevio.features.benefits.merchant.features.map.MapDisplay;
import com.galnevio.features.benefits.merchant.features.notification.display.MerchantNotificationFragment;
import com.galnevio.features.benefits.merchant.features.notification.display.WebActivity;
import com.galnevio.features.benefits.merchant.features.referral.ReferMerchantFragment;
import com.galnevio.features.benefits.payigy.presentation.PayigyWebViewFragment;
import com.galnevio.features.benefits.webview.presentation.BenefitWebViewFragment;
import com.galnevio.features.dev.experimental.data.badges.presentation.BadgesFragTwo;
import com.galnevio.features.dev.experimental.features.badges.presentation.BadgesFrag;
import com.galnevio.features.dev.info.DevInfoFragment;
import com.galnevio.features.dev.postman.PostmanMocksFragment;
import com.galnevio.features.main.presentation.MainActivity;
import com.galnevio.features.menu.features.custom.presentation.CustomTileWebViewFragment;
import com.galnevio.features.menu.features.settings.presentation.AppSettingsFragment;
import com.galnevio.features.menu.features.webview.presentation.WebViewFragment;
import com.galnevio.features.menu.grid.presentation.GridMenuFragment;
import com.galnevio.features.menu.home.presentation.HomeFragment;
import com.galnevio.features.unauthenticated.activation.ActivationPersonalInfoFragment;
import com.galnevio.features.unauthenticated.activation.ActivationPhoneFragment;
import com.galnevio.features.unauthenticated.activation.ActivationZipFragment;
import com.galnevio.features.unauthenticated.forgotPassword.ForgotPasswordFragment;
import com.galnevio.features.unauthenticated.intro.IntroFragment;
import com.galnevio.features.unauthenticated.login.LoginFragment;
import com.galnevio.features.unauthenticated.login.demo.sales.SalesDemoLoginSettingsFragment;
import com.galnevio.features.unauthenticated.termsAndConditions.TermsFragment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Holds every binding of the app and hands them out through the nested injectors below. All fields
 * are assigned once, in the constructor, in dependency order. Each injector reads them when it
 * runs, so no injection may happen before the constructor returns.
 */
public final class AppComponent implements wh1 {
    /**
     * The same application context goes straight to every injector. It is the constructor argument
     * itself, not a value read through contextProvider.
     */
    public final Context context;
    /**
     * The fields from here to bsServiceRequestDetailsProvider are keyed by activity or fragment
     * class in dispatchingInjector. Adding a screen means adding a field here, assigning it in the
     * constructor and putting it into that map.
     */
    public go1<Object> mainActivityProvider;
    public go1<Object> discountDetailsProvider;
    public go1<Object> mapDisplayProvider;
    public go1<Object> webActivityProvider;
    public go1<Object> upgradeLearnMoreProvider;
    public go1<Object> upgradeProvider;
    public go1<Object> upgradeComplianceProvider;
    public go1<Object> upgradeDetailsProvider;
    public go1<Object> upgradeCompletedProvider;
    public go1<Object> errorDialogProvider;
    public go1<Object> baseFragmentProvider;
    public go1<Object> devInfoProvider;
    public go1<Object> badgesProvider;
    public go1<Object> savingsCalcProvider;
    public go1<Object> fuelTransactionProvider;
    public go1<Object> fuelTransactionDetailProvider;
    public go1<Object> earnedTransactionsProvider;
    public go1<Object> redeemedTransactionsProvider;
    public go1<Object> benefitWebViewProvider;
    public go1<Object> merchantListProvider;
    public go1<Object> merchantNotificationProvider;
    public go1<Object> submitRedemptionIssueProvider;
    public go1<Object> referMerchantProvider;
    public go1<Object> appSettingsProvider;
    public go1<Object> postmanMocksProvider;
    public go1<Object> providerListProvider;
    public go1<Object> homeProvider;
    public go1<Object> gridMenuProvider;
    public go1<Object> loginProvider;
    public go1<Object> forgotPasswordProvider;
    public go1<Object> activationPersonalInfoProvider;
    public go1<Object> activationZipProvider;
    public go1<Object> activationPhoneProvider;
    public go1<Object> introProvider;
    public go1<Object> changePasswordProvider;
    public go1<Object> badgesFragProvider;
    public go1<Object> badgesFragTwoProvider;
    public go1<Object> hotelsWebViewProvider;
    public go1<Object> salesDemoBenefitSettingsProvider;
    public go1<Object> salesDemoLoginSettingsProvider;
    public go1<Object> payigyWebViewProvider;
    public go1<Object> termsProvider;
    public go1<Object> webViewProvider;
    public go1<Object> customTileWebViewProvider;
    public go1<Object> fuelGridMenuProvider;
    public go1<Object> plaidProvider;
    public go1<Object> bsPaymentMethodsProvider;
    public go1<Object> billsharkGridMenuProvider;
    public go1<Object> bsRegisterProvider;
    public go1<Object> bsServiceRequestsProvider;
    public go1<Object> bsBillerFieldsProvider;
    public go1<Object> bsCheckoutPaymentMethodProvider;
    public go1<Object> bsNegotiationCompleteProvider;
    public go1<Object> bsNegotiateBillProvider;
    public go1<Object> bsCreateServiceRequestProvider;
    public go1<Object> bsServiceRequestDetailsProvider;
    /**
     * From here on each field is a binding passed into later factories. A factory gets the field's
     * value at the moment it is constructed, not a live reference to the field.
     */
    public go1<App> appProvider;
    public go1<Context> contextProvider;
    public go1<ApiUrls> apiUrlsProvider;
    public go1<SharedPreferences> sharedPreferencesProvider;
    public go1<PostmanRepository> postmanRepositoryProvider;
    public go1<ApiClient> apiClientProvider;
    public go1<UserSession> userSessionProvider;
    public go1<SettingsService> settingsProvider;
    public go1<SettingsStore> settingsStoreProvider;
    public go1<GimbalManager> gimbalManagerProvider;
    public go1<BadgesApi> badgesApiProvider;
    public go1<BadgesRemoteDataSource> badgesRepoHelperProvider;
    public go1<BadgesRepository> badgesRepositoryProvider;
    public go1<GetBadgesUseCase> getBadgesUseCaseProvider;
    public go1<BadgesViewModel> badgesViewModelProvider;
    public go1<FuelTransactionsApi> fuelTransactionsApiProvider;
    public go1<FuelTransactionsRepository> fuelApiWrapper;
    public go1<Clock> clockProvider;
    public go1<FuelTransactionsService> fuelRewardsProvider;
    public go1<FuelRewardPageSource> fuelRewardsHelper;
    public go1<EarnedTransactionsViewModel> earnedTransactionsViewModelProvider;
    public go1<MerchantApiClient> merchantApiClientProvider;
    public go1<LocationTracker> locationTrackerProvider;
    public go1<RedemptionListener> redemptionListener;
    public go1<MerchantListViewModel> merchantListViewModelProvider;
    public go1<MerchantRedemptionService> merchantRedemptionServiceProvider;
    public go1<RedemptionViewModel> redemptionViewModelProvider;
    public go1<MerchantProvider> merchantProvider;
    public go1<SavingsCalcVm> savingsCalcViewModelProvider;
    public go1<PostmanMocksVm> postmanMocksViewModelProvider;
    public go1<HealthProviderService> healthProviderServiceProvider;
    public go1<ProviderServiceHelper> providerServiceHelper;
    public go1<GridMenuService> gridMenuServiceProvider;
    public go1<DiscountListViewModel> discountListViewModelProvider;
    public go1<FuelHistoryService> fuelHistoryProvider;
    public go1<FuelHistoryViewModel> fuelHistoryViewModelProvider;
    public go1<FuelGridMenuViewModel> fuelGridMenuProvider2;
    public go1<NavMenuTileFactory> navMenuTileFactoryProvider;
    public go1<MenuViewModel> menuViewModelProvider;
    public go1<WrappingProvider> wrappingProvider;
    public go1<NotificationPrefsService> notificationPrefsServiceProvider;
    public go1<NotificationPrefsViewModel> notificationPrefsViewModelProvider;
    public go1<MenuUtil> menuUtilProvider;
    public go1<MenuHelper> menuHelperProvider;
    public go1<BadgesHelper> badgesHelperProvider;
    public go1<ReceiverFactory> receiverFactory;
    public go1<DataSourceFactory> dataSourceFactoryProvider;
    public go1<MenuViewModel2> menuViewModelProvider2;
    public go1<OfferService> offerServiceProvider;
    public go1<OfferHolder> offerHolderProvider;
    public go1<AuthManager> authManagerProvider;
    public go1<AuthManagerHelper> authManagerHelperProvider;
    public go1<LoginRepository> loginRepositoryProvider;
    public go1<DataProvider> dataProvider;
    public go1<EnvironmentViewModel> environmentProvider;
    public go1<LoginViewModel> loginViewModelProvider;
    public go1<BiometricUtils> biometricUtilsProvider;
    public go1<BiometricHelper> biometricHelperProvider;
    public go1<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    public go1<ForgotPasswordHelper> forgotPasswordHelperProvider;
    public go1<TokenStoreFactory> tokenStoreProvider;
    public go1<TermsViewModel> termsViewModelProvider;
    public go1<UpdatePasswordViewModel> updatePasswordViewModelProvider;
    public go1<BenefitsGrid> benefitsGridProvider;
    public go1<EnvironmentHelper> environmentHelperProvider;
    public go1<MerchantData> merchantDataProvider;
    public go1<ReferMerchantService> referMerchantServiceProvider;
    public go1<Pair> pairProvider;
    public go1<NotificationSettingsService> notificationSettingsProvider;
    public go1<PlaidAccountController> plaidAccountProvider;
    public go1<FuelBalanceService> fuelBalanceProvider;
    public go1<DeletePlaidAccountService> deletePlaidProvider;
    public go1<DeleteFuelAccountService> deleteFuelProvider;
    public go1<FuelAccountInfoService> fuelAccountInfoProvider;
    public go1<FuelAccountService> fuelAccountServiceProvider;
    public go1<BillsharkMenuViewModel> billsharkMenuViewModelProvider;
    public go1<Cards> cardsProvider;
    public go1<PlaidLinkService> plaidLinkServiceProvider;
    public go1<PlaidLinkActivator> plaidLinkProvider;
    public go1<NotificationService> notificationServiceProvider;
    public go1<NotificationViewModel> notificationViewModelProvider;
    public go1<AttachPaymentService> attachPaymentProvider;
    public go1<DetachPaymentService> detachPaymentProvider;
    public go1<SetDefaultPaymentService> setDefaultPaymentProvider;
    public go1<GetPaymentsService> getPaymentsProvider;
    public go1<CmsCache> cmsCacheProvider;
    public go1<PaymentsViewModel> paymentsViewModelProvider;
    public go1<BillSharkService> billSharkServiceProvider;
    public go1<LinkageService> linkageServiceProvider;
    public go1<CancelBsService> cancelBsServiceProvider;
    public go1<BsFlowService> serviceProvider;
    public go1<SavingsEstimatorViewModel> savingsEstimatorProvider;
    public go1<BillsharkSubmenuViewModel> billsharkSubmenuViewModelProvider;
    public go1<BsMemberService> bsMemberServiceProvider;
    public go1<RegisterViewModel> registerViewModelProvider;
    public go1<BsRegisterService> bsRegisterServiceProvider;
    public go1<BsRegisterData> bsRegisterDataProvider;
    public go1<ServiceRequestData> serviceRequestDataProvider;
    public go1<ServiceRequestsViewModel> serviceRequestsViewModelProvider;
    public go1<ServiceRequestViewModel> serviceRequestViewModelProvider;
    public go1<BillerFieldsService> billerFieldsServiceProvider;
    public go1<BillerFieldsViewModel> billerFieldsViewModelProvider;
    public go1<GimbalInfoService> gimbalInfoProvider;
    public go1<DataModule> dataModuleProvider;
    public go1<BsMenuViewModel> bsMenuViewModelProvider;
    public go1<BsNotificationService> bsNotificationServiceProvider;
    public go1<NegotiateBillViewModel> negotiateBillViewModelProvider;
    public go1<BsSupportTicketService> bsSupportTicketProvider;
    public go1<SupportTicketViewModel> supportTicketViewModelProvider;
    /**
     * Built from the 44 class-keyed entries put near the end of the constructor.
     */
    public go1<Map<Class<? extends hg>, go1<hg>>> viewModelProviders;
    public go1<ViewModelCreatorFactory> viewModelCreatorFactory;

    /**
     * Both app and context must be non-null, or construction ends with a NullPointerException
     * carrying "instance cannot be null". Statement order matters throughout. Java passes a
     * field's current value, and a field not yet assigned is still null. For example, moving the
     * userSession factory above the line that sets apiClientProvider would hand it a null
     * apiClientProvider.
     */
    public AppComponent(ProvidersModule providersModule, Context context, App app, MainActivityProvider marker) {
        // Assigned before the null check further down. With a null context the constructor still
        // throws, so a component holding a null context never reaches a caller.
        this.context = context;
        // `this` is passed while every binding field below is still null. Anything these providers
        // read from the component during their own construction would see null.
        mainActivityProvider = new MainActivityProvider(this);
        discountDetailsProvider = new DiscountDetailsProvider(this);
        mapDisplayProvider = new MapDisplayProvider(this);
        webActivityProvider = new WebActivityProvider(this);
        upgradeLearnMoreProvider = new UpgradeLearnMoreProvider(this);
        upgradeProvider = new UpgradeProvider(this);
        upgradeComplianceProvider = new UpgradeComplianceProvider(this);
        upgradeDetailsProvider = new UpgradeDetailsProvider(this);
        upgradeCompletedProvider = new UpgradeCompletedProvider(this);
        errorDialogProvider = new ErrorDialogProvider(this);
        baseFragmentProvider = new BaseFragmentProvider(this);
        devInfoProvider = new DevInfoProvider(this);
        badgesProvider = new BadgesProvider(this);
        savingsCalcProvider = new SavingsCalcProvider(this);
        fuelTransactionProvider = new FuelTransactionProvider(this);
        fuelTransactionDetailProvider = new FuelTransactionDetailProvider(this);
        earnedTransactionsProvider = new EarnedTransactionsProvider(this);
        redeemedTransactionsProvider = new RedeemedTransactionsProvider(this);
        benefitWebViewProvider = new BenefitWebViewProvider(this);
        merchantListProvider = new MerchantListProvider(this);
        merchantNotificationProvider = new MerchantNotificationProvider(this);
        submitRedemptionIssueProvider = new SubmitRedemptionIssueProvider(this);
        referMerchantProvider = new ReferMerchantProvider(this);
        appSettingsProvider = new AppSettingsProvider(this);
        postmanMocksProvider = new PostmanMocksProvider(this);
        providerListProvider = new ProviderListProvider(this);
        homeProvider = new HomeProvider(this);
        gridMenuProvider = new GridMenuProvider(this);
        loginProvider = new LoginProvider(this);
        forgotPasswordProvider = new ForgotPasswordProvider(this);
        activationPersonalInfoProvider = new ActivationPersonalInfoProvider(this);
        activationZipProvider = new ActivationZipProvider(this);
        activationPhoneProvider = new ActivationPhoneProvider(this);
        introProvider = new IntroProvider(this);
        changePasswordProvider = new ChangePasswordProvider(this);
        badgesFragProvider = new BadgesFragProvider(this);
        badgesFragTwoProvider = new BadgesFragTwoProvider(this);
        hotelsWebViewProvider = new HotelsWebViewProvider(this);
        salesDemoBenefitSettingsProvider = new SalesDemoBenefitSettingsProvider(this);
        salesDemoLoginSettingsProvider = new SalesDemoLoginSettingsProvider(this);
        payigyWebViewProvider = new PayigyWebViewProvider(this);
        termsProvider = new TermsProvider(this);
        webViewProvider = new WebViewProvider(this);
        customTileWebViewProvider = new CustomTileWebViewProvider(this);
        fuelGridMenuProvider = new FuelGridMenuProvider(this);
        plaidProvider = new PlaidProvider(this);
        bsPaymentMethodsProvider = new BsPaymentMethodsProvider(this);
        billsharkGridMenuProvider = new BillsharkGridMenuProvider(this);
        bsRegisterProvider = new BsRegisterProvider(this);
        bsServiceRequestsProvider = new BsServiceRequestsProvider(this);
        bsBillerFieldsProvider = new BsBillerFieldsProvider(this);
        bsCheckoutPaymentMethodProvider = new BsCheckoutPaymentMethodProvider(this);
        bsNegotiationCompleteProvider = new BsNegotiationCompleteProvider(this);
        bsNegotiateBillProvider = new BsNegotiateBillProvider(this);
        bsCreateServiceRequestProvider = new BsCreateServiceRequestProvider(this);
        bsServiceRequestDetailsProvider = new BsServiceRequestDetailsProvider(this);
        // These checks run only after the screen providers above exist. Either failure throws and
        // aborts construction.
        Objects.requireNonNull(app, "instance cannot be null");
        // In this constructor appProvider is passed only to GimbalManager_Factory.
        appProvider = new di1(app);
        Objects.requireNonNull(context, "instance cannot be null");
        contextProvider = new di1(context);

        // Scoped bindings are wrapped in ci1 so that each instance is created only once.
        go1 apiUrls = new ApiUrls_Factory(contextProvider);
        Object uninitialized = ci1.c;
        // Wrapping is skipped when the value is already a ci1, so a binding is never wrapped
        // twice. Almost every factory below takes apiUrlsProvider, so it has to be assigned first.
        apiUrlsProvider = !(apiUrls instanceof ci1) ? new ci1<>(apiUrls) : apiUrls;
        // This is the only place providersModule is used.
        go1 sharedPreferences = new SharedPreferences_Factory(providersModule, contextProvider);
        if (!(sharedPreferences instanceof ci1)) {
            sharedPreferences = new ci1<>(sharedPreferences);
        }
        sharedPreferencesProvider = sharedPreferences;
        // Takes sharedPreferencesProvider, so it must follow the assignment just above.
        go1 postmanRepository = new PostmanRepository_Factory(sharedPreferencesProvider);
        if (!(postmanRepository instanceof ci1)) {
            postmanRepository = new ci1<>(postmanRepository);
        }
        postmanRepositoryProvider = postmanRepository;
        // Stored without the ci1 wrapper, unlike the bindings on either side. All four of its
        // inputs are assigned above.
        apiClientProvider = new ApiClient_Factory(apiUrlsProvider, contextProvider, sharedPreferencesProvider, postmanRepositoryProvider);
        // Takes apiClientProvider, so the line above must come first. Nearly every later factory
        // takes userSessionProvider.
        go1 userSession = new UserSession_Factory(contextProvider, sharedPreferencesProvider, apiClientProvider);
        if (!(userSession instanceof ci1)) {
            userSession = new ci1<>(userSession);
        }
        userSessionProvider = userSession;
        // settingsProvider holds the SettingsService binding. It must be set before the
        // SettingsStore factory on the next line takes it.
        settingsProvider = new SettingsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        settingsStoreProvider = new SettingsStore_Factory(apiUrlsProvider, settingsProvider, userSessionProvider, sharedPreferencesProvider, contextProvider);
        // Needs appProvider and settingsStoreProvider. This is the binding whose value App
        // receives in a().
        go1 gimbalManager = new GimbalManager_Factory(appProvider, settingsStoreProvider);
        gimbalManagerProvider = !(gimbalManager instanceof ci1) ? new ci1<>(gimbalManager) : gimbalManager;
        go1 badgesApi = new BadgesApi_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        if (!(badgesApi instanceof ci1)) {
            badgesApi = new ci1<>(badgesApi);
        }
        badgesApiProvider = badgesApi;
        badgesRepoHelperProvider = new BadgesRemoteDataSource_Factory(badgesApiProvider);
        // Read from a static holder instead of being constructed here.
        BadgesMapper_Factory badgesMapper = BadgesMapper_Factory.InstanceHolder.INSTANCE;
        badgesRepositoryProvider = new BadgesRepository_Factory(badgesMapper, badgesRepoHelperProvider);
        getBadgesUseCaseProvider = new GetBadgesUseCase_Factory(badgesRepositoryProvider);
        badgesViewModelProvider = new BadgesViewModel_Factory(getBadgesUseCaseProvider);
        go1 fuelTransactionsApi = new FuelTransactionsApi_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        if (!(fuelTransactionsApi instanceof ci1)) {
            fuelTransactionsApi = new ci1<>(fuelTransactionsApi);
        }
        fuelTransactionsApiProvider = fuelTransactionsApi;
        fuelApiWrapper = new FuelTransactionsRepository_Factory(fuelTransactionsApiProvider);
        // Takes fuelApiWrapper, so it must follow that assignment. The same binding is put into
        // the class-keyed map under Clock.class.
        clockProvider = new Clock_Factory(userSessionProvider, apiUrlsProvider, fuelApiWrapper);
        go1 fuelTransactionsService = new FuelTransactionsService_Factory(userSessionProvider, apiUrlsProvider, contextProvider, postmanRepositoryProvider);
        if (!(fuelTransactionsService instanceof ci1)) {
            fuelTransactionsService = new ci1<>(fuelTransactionsService);
        }
        fuelRewardsProvider = fuelTransactionsService;
        // fuelRewardsHelper wraps the FuelTransactionsService binding assigned just above.
        fuelRewardsHelper = new FuelRewardPageSource_Factory(fuelRewardsProvider);
        earnedTransactionsViewModelProvider = new EarnedTransactionsViewModel_Factory(userSessionProvider, apiUrlsProvider, fuelRewardsHelper);
        merchantApiClientProvider = new MerchantApiClient_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        go1 locationTracker = new LocationTracker_Factory(userSessionProvider, contextProvider, sharedPreferencesProvider);
        if (!(locationTracker instanceof ci1)) {
            locationTracker = new ci1<>(locationTracker);
        }
        locationTrackerProvider = locationTracker;
        // Needs merchantApiClientProvider and the wrapped locationTrackerProvider, both assigned
        // above.
        redemptionListener = new RedemptionListener_Factory(merchantApiClientProvider, locationTrackerProvider);
        merchantListViewModelProvider = new MerchantListViewModel_Factory(userSessionProvider, apiUrlsProvider, redemptionListener, merchantApiClientProvider, locationTrackerProvider);
        merchantRedemptionServiceProvider = new MerchantRedemptionService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        redemptionViewModelProvider = new RedemptionViewModel_Factory(merchantApiClientProvider, merchantRedemptionServiceProvider, userSessionProvider);
        merchantProvider = new MerchantProvider_Factory(userSessionProvider, merchantApiClientProvider);
        savingsCalcViewModelProvider = new SavingsCalcVm_Factory(userSessionProvider, apiUrlsProvider, merchantRedemptionServiceProvider);
        postmanMocksViewModelProvider = new PostmanMocksVm_Factory(userSessionProvider, apiUrlsProvider, postmanRepositoryProvider);
        healthProviderServiceProvider = new HealthProviderService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Combines the health service with locationTrackerProvider. Both must be set before this
        // line.
        providerServiceHelper = new ProviderServiceHelper_Factory(healthProviderServiceProvider, locationTrackerProvider);
        gridMenuServiceProvider = new GridMenuService_Factory(sharedPreferencesProvider, apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        discountListViewModelProvider = new DiscountListViewModel_Factory(userSessionProvider, apiUrlsProvider, providerServiceHelper, gridMenuServiceProvider, locationTrackerProvider);
        go1 fuelHistory = new FuelHistoryService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        if (!(fuelHistory instanceof ci1)) {
            fuelHistory = new ci1<>(fuelHistory);
        }
        fuelHistoryProvider = fuelHistory;
        fuelHistoryViewModelProvider = new FuelHistoryViewModel_Factory(fuelHistoryProvider);
        // fuelGridMenuProvider2 holds the FuelGridMenuViewModel binding. It is a different field
        // from fuelGridMenuProvider, which is the FuelGridMenuFragment entry in
        // dispatchingInjector.
        fuelGridMenuProvider2 = new FuelGridMenuViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        // Wrapped, and taken by the menu and most Billshark view models below. It must be assigned
        // before the first of them.
        go1 navMenuTileFactory = new NavMenuTileFactory_Factory(userSessionProvider, contextProvider, apiUrlsProvider, locationTrackerProvider, sharedPreferencesProvider);
        if (!(navMenuTileFactory instanceof ci1)) {
            navMenuTileFactory = new ci1<>(navMenuTileFactory);
        }
        navMenuTileFactoryProvider = navMenuTileFactory;
        // Every one of the eight inputs must already be assigned. The latest of them is
        // navMenuTileFactoryProvider, set just above.
        menuViewModelProvider = new MenuViewModel_Factory(userSessionProvider, apiUrlsProvider, fuelGridMenuProvider2, gridMenuServiceProvider,
                merchantRedemptionServiceProvider, locationTrackerProvider, sharedPreferencesProvider, navMenuTileFactoryProvider);
        wrappingProvider = new WrappingProvider_Factory(navMenuTileFactoryProvider);
        notificationPrefsServiceProvider = new NotificationPrefsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        notificationPrefsViewModelProvider = new NotificationPrefsViewModel_Factory(notificationPrefsServiceProvider, navMenuTileFactoryProvider, sharedPreferencesProvider);
        menuUtilProvider = new MenuUtil_Factory(apiUrlsProvider);
        menuHelperProvider = new MenuHelper_Factory(sharedPreferencesProvider, apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        badgesHelperProvider = new BadgesHelper_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        receiverFactory = new ReceiverFactory_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Needs the four helpers built on the lines just above it.
        dataSourceFactoryProvider = new DataSourceFactory_Factory(userSessionProvider, menuUtilProvider, menuHelperProvider, badgesHelperProvider, receiverFactory);
        menuViewModelProvider2 = new MenuViewModel2_Factory(fuelGridMenuProvider2);
        offerServiceProvider = new OfferService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        offerHolderProvider = new OfferHolder_Factory(offerServiceProvider, userSessionProvider);
        authManagerProvider = new AuthManager_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        authManagerHelperProvider = new AuthManagerHelper_Factory(authManagerProvider);
        loginRepositoryProvider = new LoginRepository_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        dataProvider = new DataProvider_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        environmentProvider = new EnvironmentViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Needs loginRepositoryProvider, dataProvider and environmentProvider from the three lines
        // above.
        loginViewModelProvider = new LoginViewModel_Factory(userSessionProvider, loginRepositoryProvider, dataProvider, environmentProvider, sharedPreferencesProvider);
        biometricUtilsProvider = new BiometricUtils_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        biometricHelperProvider = new BiometricHelper_Factory(biometricUtilsProvider);
        forgotPasswordViewModelProvider = new ForgotPasswordViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        // Takes the ForgotPasswordViewModel binding from the line above as one of its inputs.
        forgotPasswordHelperProvider = new ForgotPasswordHelper_Factory(userSessionProvider, forgotPasswordViewModelProvider, sharedPreferencesProvider);
        tokenStoreProvider = new TokenStoreFactory_Factory(sharedPreferencesProvider);
        termsViewModelProvider = new TermsViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        // Takes termsViewModelProvider, so the Terms line must stay above it.
        updatePasswordViewModelProvider = new UpdatePasswordViewModel_Factory(sharedPreferencesProvider, termsViewModelProvider);
        benefitsGridProvider = new BenefitsGrid_Factory(gridMenuServiceProvider, sharedPreferencesProvider, userSessionProvider);
        environmentHelperProvider = new EnvironmentHelper_Factory(sharedPreferencesProvider, apiUrlsProvider);
        merchantDataProvider = new MerchantData_Factory(userSessionProvider, locationTrackerProvider);
        referMerchantServiceProvider = new ReferMerchantService_Factory(userSessionProvider, locationTrackerProvider);
        pairProvider = new Pair_Factory(userSessionProvider, locationTrackerProvider);
        notificationSettingsProvider = new NotificationSettingsService_Factory(userSessionProvider, menuUtilProvider);
        plaidAccountProvider = new PlaidAccountController_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        fuelBalanceProvider = new FuelBalanceService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        deletePlaidProvider = new DeletePlaidAccountService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        deleteFuelProvider = new DeleteFuelAccountService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        fuelAccountInfoProvider = new FuelAccountInfoService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Wrapped before billsharkMenuViewModelProvider takes it a few lines down.
        go1 fuelAccountService = new FuelAccountService_Factory(menuUtilProvider, contextProvider);
        Object uninitializedAgain = ci1.c;
        if (!(fuelAccountService instanceof ci1)) {
            fuelAccountService = new ci1<>(fuelAccountService);
        }
        fuelAccountServiceProvider = fuelAccountService;
        // Nine inputs. Five of them are the Plaid and fuel services assigned on the lines just
        // above, and fuelAccountServiceProvider is the wrapped binding above.
        billsharkMenuViewModelProvider = new BillsharkMenuViewModel_Factory(navMenuTileFactoryProvider, plaidAccountProvider, fuelBalanceProvider, deletePlaidProvider,
                deleteFuelProvider, fuelAccountInfoProvider, gridMenuServiceProvider, userSessionProvider, fuelAccountServiceProvider);
        cardsProvider = new Cards_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        plaidLinkServiceProvider = new PlaidLinkService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Needs cardsProvider and plaidLinkServiceProvider from the two lines above.
        plaidLinkProvider = new PlaidLinkActivator_Factory(cardsProvider, plaidLinkServiceProvider, userSessionProvider);
        notificationServiceProvider = new NotificationService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        notificationViewModelProvider = new NotificationViewModel_Factory(notificationServiceProvider, sharedPreferencesProvider, userSessionProvider);
        attachPaymentProvider = new AttachPaymentService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        detachPaymentProvider = new DetachPaymentService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        setDefaultPaymentProvider = new SetDefaultPaymentService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        getPaymentsProvider = new GetPaymentsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        go1 cmsCache = new CmsCache_Factory(menuUtilProvider, contextProvider);
        if (!(cmsCache instanceof ci1)) {
            cmsCache = new ci1<>(cmsCache);
        }
        cmsCacheProvider = cmsCache;
        // Takes the four payment services and the wrapped cmsCacheProvider. All are assigned
        // above.
        paymentsViewModelProvider = new PaymentsViewModel_Factory(navMenuTileFactoryProvider, attachPaymentProvider, detachPaymentProvider,
                setDefaultPaymentProvider, getPaymentsProvider, cmsCacheProvider);
        billSharkServiceProvider = new BillSharkService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        linkageServiceProvider = new LinkageService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        cancelBsServiceProvider = new CancelBsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Comes from a static holder and is then wrapped. The resulting serviceProvider is taken
        // by every Billshark view model below, so it must be set before the first of them.
        go1 bsFlowService = BsFlowService_Factory.InstanceHolder.INSTANCE;
        if (!(bsFlowService instanceof ci1)) {
            bsFlowService = new ci1<>(bsFlowService);
        }
        serviceProvider = bsFlowService;
        // Must stay above the submenu and negotiate-bill view models, which both take
        // savingsEstimatorProvider.
        savingsEstimatorProvider = new SavingsEstimatorViewModel_Factory(cancelBsServiceProvider, serviceProvider);
        billsharkSubmenuViewModelProvider = new BillsharkSubmenuViewModel_Factory(navMenuTileFactoryProvider, gridMenuServiceProvider, billSharkServiceProvider,
                linkageServiceProvider, savingsEstimatorProvider, serviceProvider, cmsCacheProvider, userSessionProvider);
        bsMemberServiceProvider = new BsMemberService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        registerViewModelProvider = new RegisterViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, cmsCacheProvider, bsMemberServiceProvider,
                linkageServiceProvider, userSessionProvider);
        bsRegisterServiceProvider = new BsRegisterService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        bsRegisterDataProvider = new BsRegisterData_Factory(navMenuTileFactoryProvider, bsRegisterServiceProvider, cmsCacheProvider);
        serviceRequestDataProvider = new ServiceRequestData_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        serviceRequestsViewModelProvider = new ServiceRequestsViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Takes serviceRequestsViewModelProvider from the line above.
        serviceRequestViewModelProvider = new ServiceRequestViewModel_Factory(navMenuTileFactoryProvider, serviceRequestDataProvider, serviceRequestsViewModelProvider, cmsCacheProvider);
        billerFieldsServiceProvider = new BillerFieldsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        billerFieldsViewModelProvider = new BillerFieldsViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, billerFieldsServiceProvider);
        gimbalInfoProvider = new GimbalInfoService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Takes gimbalInfoProvider from the line above, together with payment and Billshark
        // bindings set earlier.
        dataModuleProvider = new DataModule_Factory(navMenuTileFactoryProvider, attachPaymentProvider, getPaymentsProvider, gimbalInfoProvider, serviceProvider, cmsCacheProvider);
        bsMenuViewModelProvider = new BsMenuViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, cmsCacheProvider);
        bsNotificationServiceProvider = new BsNotificationService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        negotiateBillViewModelProvider = new NegotiateBillViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, cmsCacheProvider, savingsEstimatorProvider,
                linkageServiceProvider, bsNotificationServiceProvider);
        bsSupportTicketProvider = new BsSupportTicketService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        supportTicketViewModelProvider = new SupportTicketViewModel_Factory(navMenuTileFactoryProvider, cmsCacheProvider, bsSupportTicketProvider);

        // The 44 passed here equals the number of puts below. Keep the two in step when adding or
        // removing an entry. LinkedHashMap keeps insertion order. A second put for the same class
        // replaces the first provider, so each key must appear once.
        LinkedHashMap map = k00.t3(44);
        // If a field had not been assigned above, construction fails here with the message
        // "provider". This turns an ordering mistake into an immediate error. Entries taken from
        // static holders skip the check.
        Objects.requireNonNull(badgesViewModelProvider, "provider");
        map.put(BadgesViewModel.class, badgesViewModelProvider);
        // This entry, the next one and the InfoViewModel entry come from static holders, not from
        // component fields.
        map.put(PlaidLinkViewModel.class, PlaidLinkViewModelFactory.InstanceHolder.INSTANCE);
        map.put(FuelInfoViewModel.class, FuelInfoViewModel_Factory.InstanceHolder.INSTANCE);
        Objects.requireNonNull(clockProvider, "provider");
        // Keys in this map are not limited to view model classes. Clock, MerchantProvider, Pair
        // and several others sit beside the view models.
        map.put(Clock.class, clockProvider);
        Objects.requireNonNull(earnedTransactionsViewModelProvider, "provider");
        map.put(EarnedTransactionsViewModel.class, earnedTransactionsViewModelProvider);
        Objects.requireNonNull(merchantListViewModelProvider, "provider");
        map.put(MerchantListViewModel.class, merchantListViewModelProvider);
        Objects.requireNonNull(redemptionViewModelProvider, "provider");
        map.put(RedemptionViewModel.class, redemptionViewModelProvider);
        Objects.requireNonNull(merchantProvider, "provider");
        map.put(MerchantProvider.class, merchantProvider);
        Objects.requireNonNull(savingsCalcViewModelProvider, "provider");
        map.put(SavingsCalcVm.class, savingsCalcViewModelProvider);
        Objects.requireNonNull(postmanMocksViewModelProvider, "provider");
        map.put(PostmanMocksVm.class, postmanMocksViewModelProvider);
        Objects.requireNonNull(discountListViewModelProvider, "provider");
        map.put(DiscountListViewModel.class, discountListViewModelProvider);
        Objects.requireNonNull(fuelHistoryViewModelProvider, "provider");
        map.put(FuelHistoryViewModel.class, fuelHistoryViewModelProvider);
        Objects.requireNonNull(menuViewModelProvider, "provider");
        map.put(MenuViewModel.class, menuViewModelProvider);
        Objects.requireNonNull(wrappingProvider, "provider");
        map.put(WrappingProvider.class, wrappingProvider);
        Objects.requireNonNull(notificationPrefsViewModelProvider, "provider");
        map.put(NotificationPrefsViewModel.class, notificationPrefsViewModelProvider);
        Objects.requireNonNull(dataSourceFactoryProvider, "provider");
        map.put(DataSourceFactory.class, dataSourceFactoryProvider);
        Objects.requireNonNull(menuViewModelProvider2, "provider");
        map.put(MenuViewModel2.class, menuViewModelProvider2);
        Objects.requireNonNull(offerHolderProvider, "provider");
        map.put(OfferHolder.class, offerHolderProvider);
        Objects.requireNonNull(authManagerHelperProvider, "provider");
        map.put(AuthManagerHelper.class, authManagerHelperProvider);
        Objects.requireNonNull(loginViewModelProvider, "provider");
        map.put(LoginViewModel.class, loginViewModelProvider);
        Objects.requireNonNull(biometricHelperProvider, "provider");
        map.put(BiometricHelper.class, biometricHelperProvider);
        Objects.requireNonNull(forgotPasswordHelperProvider, "provider");
        map.put(ForgotPasswordHelper.class, forgotPasswordHelperProvider);
        Objects.requireNonNull(tokenStoreProvider, "provider");
        map.put(TokenStoreFactory.class, tokenStoreProvider);
        Objects.requireNonNull(updatePasswordViewModelProvider, "provider");
        map.put(UpdatePasswordViewModel.class, updatePasswordViewModelProvider);
        Objects.requireNonNull(benefitsGridProvider, "provider");
        map.put(BenefitsGrid.class, benefitsGridProvider);
        Objects.requireNonNull(environmentHelperProvider, "provider");
        map.put(EnvironmentHelper.class, environmentHelperProvider);
        Objects.requireNonNull(merchantDataProvider, "provider");
        map.put(MerchantData.class, merchantDataProvider);
        Objects.requireNonNull(referMerchantServiceProvider, "provider");
        map.put(ReferMerchantService.class, referMerchantServiceProvider);
        map.put(InfoViewModel.class, InfoViewModel_Factory.InstanceHolder.INSTANCE);
        Objects.requireNonNull(pairProvider, "provider");
        map.put(Pair.class, pairProvider);
        Objects.requireNonNull(notificationSettingsProvider, "provider");
        map.put(NotificationSettingsService.class, notificationSettingsProvider);
        Objects.requireNonNull(billsharkMenuViewModelProvider, "provider");
        map.put(BillsharkMenuViewModel.class, billsharkMenuViewModelProvider);
        Objects.requireNonNull(plaidLinkProvider, "provider");
        map.put(PlaidLinkActivator.class, plaidLinkProvider);
        Objects.requireNonNull(notificationViewModelProvider, "provider");
        map.put(NotificationViewModel.class, notificationViewModelProvider);
        Objects.requireNonNull(paymentsViewModelProvider, "provider");
        map.put(PaymentsViewModel.class, paymentsViewModelProvider);
        Objects.requireNonNull(billsharkSubmenuViewModelProvider, "provider");
        map.put(BillsharkSubmenuViewModel.class, billsharkSubmenuViewModelProvider);
        Objects.requireNonNull(registerViewModelProvider, "provider");
        map.put(RegisterViewModel.class, registerViewModelProvider);
        Objects.requireNonNull(bsRegisterDataProvider, "provider");
        map.put(BsRegisterData.class, bsRegisterDataProvider);
        Objects.requireNonNull(serviceRequestViewModelProvider, "provider");
        map.put(ServiceRequestViewModel.class, serviceRequestViewModelProvider);
        Objects.requireNonNull(billerFieldsViewModelProvider, "provider");
        map.put(BillerFieldsViewModel.class, billerFieldsViewModelProvider);
        Objects.requireNonNull(dataModuleProvider, "provider");
        map.put(DataModule.class, dataModuleProvider);
        Objects.requireNonNull(bsMenuViewModelProvider, "provider");
        map.put(BsMenuViewModel.class, bsMenuViewModelProvider);
        Objects.requireNonNull(negotiateBillViewModelProvider, "provider");
        map.put(NegotiateBillViewModel.class, negotiateBillViewModelProvider);
        Objects.requireNonNull(supportTicketViewModelProvider, "provider");
        map.put(SupportTicketViewModel.class, supportTicketViewModelProvider);
        // Built only after all 44 puts. An entry must be put into the map above this line to be
        // part of it.
        viewModelProviders = new ei1<>(map, null);
        // Takes viewModelProviders, so it must follow the line above. This binding is what every
        // injector assigns as modelFactory.
        go1 creatorFactory = new ViewModelCreatorFactory_Factory(viewModelProviders);
        viewModelCreatorFactory = !(creatorFactory instanceof ci1) ? new ci1<>(creatorFactory) : creatorFactory;
    }

    /**
     * Injects the App instance. A non-App argument fails the cast with ClassCastException. A null
     * argument passes the cast and then fails with NullPointerException at the first field write.
     */
    @Override
    public void a(Object instance) {
        App app = (App) instance;
        // Gets a freshly built dispatching injector, not one shared with the injectors below.
        app.androidInjector = dispatchingInjector();
        app.gimbalManager = gimbalManagerProvider.get();
        // The UiUtilFactory is given the values the four bindings return at this call. A new
        // AppInjectorFactory is built on every call.
        app.appInjectorFactory = new AppInjectorFactory(context, new UiUtilFactory(apiUrlsProvider.get(), userSessionProvider.get(), sharedPreferencesProvider.get(), context, postmanRepositoryProvider.get()));
    }

    /**
     * Builds a new 56-entry map on every call. Every injector below calls it, so each injection
     * allocates its own map. The 56 equals the number of puts that follow; keep them in step. A
     * duplicate class key would replace the earlier provider.
     */
    public final yh1<Object> dispatchingInjector() {
        Map map = k00.t3(56);
        map.put(MainActivity.class, mainActivityProvider);
        map.put(DiscountDetailsActivity.class, discountDetailsProvider);
        map.put(MapDisplay.class, mapDisplayProvider);
        map.put(WebActivity.class, webActivityProvider);
        map.put(UpgradeLearnMoreActivity.class, upgradeLearnMoreProvider);
        map.put(UpgradeActivity.class, upgradeProvider);
        map.put(UpgradeComplianceActivity.class, upgradeComplianceProvider);
        map.put(UpgradeDetailsActivity.class, upgradeDetailsProvider);
        map.put(UpgradeCompletedActivity.class, upgradeCompletedProvider);
        map.put(ErrorDialogFragment.class, errorDialogProvider);
        map.put(BaseFragment.class, baseFragmentProvider);
        map.put(DevInfoFragment.class, devInfoProvider);
        map.put(BadgesFragment.class, badgesProvider);
        map.put(SavingsCalcFragment.class, savingsCalcProvider);
        map.put(FuelTransactionFragment.class, fuelTransactionProvider);
        map.put(FuelTransactionDetailFragment.class, fuelTransactionDetailProvider);
        map.put(EarnedTransactionsFragment.class, earnedTransactionsProvider);
        map.put(RedeemedTransactionsFragment.class, redeemedTransactionsProvider);
        map.put(BenefitWebViewFragment.class, benefitWebViewProvider);
        map.put(MerchantListFragment.class, merchantListProvider);
        map.put(MerchantNotificationFragment.class, merchantNotificationProvider);
        map.put(SubmitRedemptionIssueFragment.class, submitRedemptionIssueProvider);
        map.put(ReferMerchantFragment.class, referMerchantProvider);
        map.put(AppSettingsFragment.class, appSettingsProvider);
        map.put(PostmanMocksFragment.class, postmanMocksProvider);
        map.put(ProviderListFragment.class, providerListProvider);
        map.put(HomeFragment.class, homeProvider);
        map.put(GridMenuFragment.class, gridMenuProvider);
        map.put(LoginFragment.class, loginProvider);
        map.put(ForgotPasswordFragment.class, forgotPasswordProvider);
        map.put(ActivationPersonalInfoFragment.class, activationPersonalInfoProvider);
        map.put(ActivationZipFragment.class, activationZipProvider);
        map.put(ActivationPhoneFragment.class, activationPhoneProvider);
        map.put(IntroFragment.class, introProvider);
        map.put(ChangePasswordFragment.class, changePasswordProvider);
        map.put(BadgesFrag.class, badgesFragProvider);
        map.put(BadgesFragTwo.class, badgesFragTwoProvider);
        map.put(HotelsWebViewFragment.class, hotelsWebViewProvider);
        map.put(SalesDemoBenefitSettingsFragment.class, salesDemoBenefitSettingsProvider);
        map.put(SalesDemoLoginSettingsFragment.class, salesDemoLoginSettingsProvider);
        map.put(PayigyWebViewFragment.class, payigyWebViewProvider);
        map.put(TermsFragment.class, termsProvider);
        map.put(WebViewFragment.class, webViewProvider);
        map.put(CustomTileWebViewFragment.class, customTileWebViewProvider);
        map.put(FuelGridMenuFragment.class, fuelGridMenuProvider);
        map.put(PlaidFragment.class, plaidProvider);
        map.put(BsPaymentMethodsFragment.class, bsPaymentMethodsProvider);
        map.put(BillsharkGridMenuFragment.class, billsharkGridMenuProvider);
        map.put(BsRegisterFragment.class, bsRegisterProvider);
        map.put(BsServiceRequestsFragment.class, bsServiceRequestsProvider);
        map.put(BsBillerFieldsFragment.class, bsBillerFieldsProvider);
        map.put(BsCheckoutPaymentMethodFragment.class, bsCheckoutPaymentMethodProvider);
        map.put(BsNegotiationCompleteFragment.class, bsNegotiationCompleteProvider);
        map.put(BsNegotiateBillFragment.class, bsNegotiateBillProvider);
        map.put(BsCreateServiceRequestFragment.class, bsCreateServiceRequestProvider);
        map.put(BsServiceRequestDetailsFragment.class, bsServiceRequestDetailsProvider);
        // With 56 puts above, the map is never empty, so the unmodifiable branch is always taken.
        // Any attempt to change it through the returned view throws UnsupportedOperationException.
        Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // No string keys are ever registered, so this second map is always empty.
        Map stringKeyedFactories = Collections.emptyMap();
        return new yh1<>(injectorFactories, stringKeyedFactories);
    }

    /**
     * Injects BsServiceRequestDetailsFragment with the set every fragment injector here shares:
     * modelFactory, urls, settings, appContext, dialogUtil, uiUtil, geoHelper and androidInjector.
     * The fragment arrives already checked for null by the factory below.
     */
    public final class BsServiceRequestDetailsInjector implements wh1 {
        /**
         * Created once per injector. The factory builds a new injector for every fragment, so this
         * provider is never shared between fragments.
         */
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        /**
         * Keeps nothing from its arguments. Each value is obtained only when a() runs.
         */
        public BsServiceRequestDetailsInjector(BsServiceRequestDetailsFragment fragment, MainActivityProvider marker) {}

        /**
         * The argument must be a BsServiceRequestDetailsFragment, or the cast throws
         * ClassCastException. The local is typed BaseFragment because only the shared members are
         * assigned.
         */
        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsServiceRequestDetailsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // A new UiUtil is built on every injection from the current context, preferences,
            // session and URLs. It is never shared between fragments.
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            // A fresh dispatching injector is built on every call, as noted at
            // dispatchingInjector.
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates one injector per fragment instance.
     */
    public final class BsServiceRequestDetailsInjectorFactory implements wh1.a {
        public BsServiceRequestDetailsInjectorFactory(MainActivityProvider marker) {}

        /**
         * The cast lets null through, so requireNonNull is what rejects it, with a
         * NullPointerException. An instance of another type fails the cast with
         * ClassCastException.
         */
        @Override
        public wh1 a(Object instance) {
            BsServiceRequestDetailsFragment fragment = (BsServiceRequestDetailsFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsServiceRequestDetailsInjector(fragment, null);
        }
    }

    /**
     * Injects BsCreateServiceRequestFragment with the shared fragment set only.
     */
    public final class BsCreateServiceRequestInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsCreateServiceRequestInjector(BsCreateServiceRequestFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsCreateServiceRequestFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsCreateServiceRequestInjectorFactory implements wh1.a {
        public BsCreateServiceRequestInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsCreateServiceRequestFragment fragment = (BsCreateServiceRequestFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsCreateServiceRequestInjector(fragment, null);
        }
    }

    /**
     * Injects BsNegotiateBillFragment with the shared fragment set only.
     */
    public final class BsNegotiateBillInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsNegotiateBillInjector(BsNegotiateBillFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsNegotiateBillFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsNegotiateBillInjectorFactory implements wh1.a {
        public BsNegotiateBillInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsNegotiateBillFragment fragment = (BsNegotiateBillFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsNegotiateBillInjector(fragment, null);
        }
    }

    /**
     * Injects BsNegotiationCompleteFragment with the shared fragment set only.
     */
    public final class BsNegotiationCompleteInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsNegotiationCompleteInjector(BsNegotiationCompleteFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsNegotiationCompleteFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsNegotiationCompleteInjectorFactory implements wh1.a {
        public BsNegotiationCompleteInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsNegotiationCompleteFragment fragment = (BsNegotiationCompleteFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsNegotiationCompleteInjector(fragment, null);
        }
    }

    /**
     * Injects BsCheckoutPaymentMethodFragment with the shared fragment set only.
     */
    public final class BsCheckoutPaymentMethodInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsCheckoutPaymentMethodInjector(BsCheckoutPaymentMethodFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsCheckoutPaymentMethodFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsCheckoutPaymentMethodInjectorFactory implements wh1.a {
        public BsCheckoutPaymentMethodInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsCheckoutPaymentMethodFragment fragment = (BsCheckoutPaymentMethodFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsCheckoutPaymentMethodInjector(fragment, null);
        }
    }

    /**
     * Injects BsBillerFieldsFragment with the shared set plus the user session.
     */
    public final class BsBillerFieldsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsBillerFieldsInjector(BsBillerFieldsFragment fragment, MainActivityProvider marker) {}

        /**
         * The local keeps the concrete fragment type so members declared on that subclass, such as
         * session, can be assigned.
         */
        @Override
        public void a(Object instance) {
            BsBillerFieldsFragment fragment = (BsBillerFieldsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsBillerFieldsInjectorFactory implements wh1.a {
        public BsBillerFieldsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsBillerFieldsFragment fragment = (BsBillerFieldsFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsBillerFieldsInjector(fragment, null);
        }
    }

    /**
     * Injects BsServiceRequestsFragment with the shared fragment set only.
     */
    public final class BsServiceRequestsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsServiceRequestsInjector(BsServiceRequestsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsServiceRequestsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsServiceRequestsInjectorFactory implements wh1.a {
        public BsServiceRequestsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsServiceRequestsFragment fragment = (BsServiceRequestsFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsServiceRequestsInjector(fragment, null);
        }
    }

    /**
     * Injects BsRegisterFragment with the shared fragment set only.
     */
    public final class BsRegisterInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsRegisterInjector(BsRegisterFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsRegisterFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsRegisterInjectorFactory implements wh1.a {
        public BsRegisterInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsRegisterFragment fragment = (BsRegisterFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsRegisterInjector(fragment, null);
        }
    }

    /**
     * Injects BillsharkGridMenuFragment with the shared set plus the user session. It is typed
     * concretely so that session can be set.
     */
    public final class BillsharkGridMenuInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BillsharkGridMenuInjector(BillsharkGridMenuFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BillsharkGridMenuFragment fragment = (BillsharkGridMenuFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BillsharkGridMenuInjectorFactory implements wh1.a {
        public BillsharkGridMenuInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BillsharkGridMenuFragment fragment = (BillsharkGridMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new BillsharkGridMenuInjector(fragment, null);
        }
    }

    /**
     * Injects BsPaymentMethodsFragment with the shared fragment set only.
     */
    public final class BsPaymentMethodsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsPaymentMethodsInjector(BsPaymentMethodsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BsPaymentMethodsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BsPaymentMethodsInjectorFactory implements wh1.a {
        public BsPaymentMethodsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BsPaymentMethodsFragment fragment = (BsPaymentMethodsFragment) instance;
            Objects.requireNonNull(fragment);
            return new BsPaymentMethodsInjector(fragment, null);
        }
    }

    /**
     * Injects PlaidFragment with the shared fragment set. No session is read after it.
     */
    public final class PlaidInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public PlaidInjector(PlaidFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (PlaidFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class PlaidInjectorFactory implements wh1.a {
        public PlaidInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            PlaidFragment fragment = (PlaidFragment) instance;
            Objects.requireNonNull(fragment);
            return new PlaidInjector(fragment, null);
        }
    }

    /**
     * Injects FuelGridMenuFragment with the shared set plus the user session. It is typed
     * concretely so that session can be set.
     */
    public final class FuelGridMenuInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public FuelGridMenuInjector(FuelGridMenuFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            FuelGridMenuFragment fragment = (FuelGridMenuFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class FuelGridMenuInjectorFactory implements wh1.a {
        public FuelGridMenuInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            FuelGridMenuFragment fragment = (FuelGridMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new FuelGridMenuInjector(fragment, null);
        }
    }

    /**
     * Injects CustomTileWebViewFragment with the shared fragment set only.
     */
    public final class CustomTileWebViewInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public CustomTileWebViewInjector(CustomTileWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (CustomTileWebViewFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class CustomTileWebViewInjectorFactory implements wh1.a {
        public CustomTileWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            CustomTileWebViewFragment fragment = (CustomTileWebViewFragment) instance;
            Objects.requireNonNull(fragment);
            return new CustomTileWebViewInjector(fragment, null);
        }
    }

    /**
     * Injects WebViewFragment with the shared fragment set only.
     */
    public final class WebViewInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public WebViewInjector(WebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (WebViewFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class WebViewInjectorFactory implements wh1.a {
        public WebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            WebViewFragment fragment = (WebViewFragment) instance;
            Objects.requireNonNull(fragment);
            return new WebViewInjector(fragment, null);
        }
    }

    /**
     * Injects TermsFragment with the shared fragment set only.
     */
    public final class TermsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public TermsInjector(TermsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (TermsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class TermsInjectorFactory implements wh1.a {
        public TermsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            TermsFragment fragment = (TermsFragment) instance;
            Objects.requireNonNull(fragment);
            return new TermsInjector(fragment, null);
        }
    }

    /**
     * Injects PayigyWebViewFragment with the shared fragment set only.
     */
    public final class PayigyWebViewInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public PayigyWebViewInjector(PayigyWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (PayigyWebViewFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class PayigyWebViewInjectorFactory implements wh1.a {
        public PayigyWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            PayigyWebViewFragment fragment = (PayigyWebViewFragment) instance;
            Objects.requireNonNull(fragment);
            return new PayigyWebViewInjector(fragment, null);
        }
    }

    /**
     * Injects SalesDemoLoginSettingsFragment with the shared fragment set only.
     */
    public final class SalesDemoLoginSettingsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SalesDemoLoginSettingsInjector(SalesDemoLoginSettingsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (SalesDemoLoginSettingsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class SalesDemoLoginSettingsInjectorFactory implements wh1.a {
        public SalesDemoLoginSettingsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            SalesDemoLoginSettingsFragment fragment = (SalesDemoLoginSettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SalesDemoLoginSettingsInjector(fragment, null);
        }
    }

    /**
     * Injects SalesDemoBenefitSettingsFragment with the shared fragment set only.
     */
    public final class SalesDemoBenefitSettingsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SalesDemoBenefitSettingsInjector(SalesDemoBenefitSettingsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (SalesDemoBenefitSettingsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class SalesDemoBenefitSettingsInjectorFactory implements wh1.a {
        public SalesDemoBenefitSettingsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            SalesDemoBenefitSettingsFragment fragment = (SalesDemoBenefitSettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new SalesDemoBenefitSettingsInjector(fragment, null);
        }
    }

    /**
     * Injects HotelsWebViewFragment with the shared fragment set only.
     */
    public final class HotelsWebViewInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public HotelsWebViewInjector(HotelsWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (HotelsWebViewFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class HotelsWebViewInjectorFactory implements wh1.a {
        public HotelsWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            HotelsWebViewFragment fragment = (HotelsWebViewFragment) instance;
            Objects.requireNonNull(fragment);
            return new HotelsWebViewInjector(fragment, null);
        }
    }

    /**
     * Injects BadgesFragTwo with the shared set plus a list helper.
     */
    public final class BadgesFragTwoInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BadgesFragTwoInjector(BadgesFragTwo fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BadgesFragTwo fragment = (BadgesFragTwo) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // A new BadgesListHelper is made on every injection, so no two fragments share one.
            fragment.listHelper = new BadgesListHelper();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BadgesFragTwoInjectorFactory implements wh1.a {
        public BadgesFragTwoInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BadgesFragTwo fragment = (BadgesFragTwo) instance;
            Objects.requireNonNull(fragment);
            return new BadgesFragTwoInjector(fragment, null);
        }
    }

    /**
     * Injects BadgesFrag with the shared set plus its own new BadgesListHelper.
     */
    public final class BadgesFragInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BadgesFragInjector(BadgesFrag fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BadgesFrag fragment = (BadgesFrag) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.listHelper = new BadgesListHelper();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BadgesFragInjectorFactory implements wh1.a {
        public BadgesFragInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BadgesFrag fragment = (BadgesFrag) instance;
            Objects.requireNonNull(fragment);
            return new BadgesFragInjector(fragment, null);
        }
    }

    /**
     * Injects ChangePasswordFragment with the shared fragment set only.
     */
    public final class ChangePasswordInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ChangePasswordInjector(ChangePasswordFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (ChangePasswordFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ChangePasswordInjectorFactory implements wh1.a {
        public ChangePasswordInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
            Objects.requireNonNull(fragment);
            return new ChangePasswordInjector(fragment, null);
        }
    }

    /**
     * Injects IntroFragment with the shared fragment set only.
     */
    public final class IntroInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public IntroInjector(IntroFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (IntroFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class IntroInjectorFactory implements wh1.a {
        public IntroInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            IntroFragment fragment = (IntroFragment) instance;
            Objects.requireNonNull(fragment);
            return new IntroInjector(fragment, null);
        }
    }

    /**
     * Injects ActivationPhoneFragment with the shared fragment set only.
     */
    public final class ActivationPhoneInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ActivationPhoneInjector(ActivationPhoneFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (ActivationPhoneFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ActivationPhoneInjectorFactory implements wh1.a {
        public ActivationPhoneInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ActivationPhoneFragment fragment = (ActivationPhoneFragment) instance;
            Objects.requireNonNull(fragment);
            return new ActivationPhoneInjector(fragment, null);
        }
    }

    /**
     * Injects ActivationZipFragment with the shared fragment set only.
     */
    public final class ActivationZipInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ActivationZipInjector(ActivationZipFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (ActivationZipFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ActivationZipInjectorFactory implements wh1.a {
        public ActivationZipInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ActivationZipFragment fragment = (ActivationZipFragment) instance;
            Objects.requireNonNull(fragment);
            return new ActivationZipInjector(fragment, null);
        }
    }

    /**
     * Injects ActivationPersonalInfoFragment with the shared fragment set only.
     */
    public final class ActivationPersonalInfoInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ActivationPersonalInfoInjector(ActivationPersonalInfoFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (ActivationPersonalInfoFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ActivationPersonalInfoInjectorFactory implements wh1.a {
        public ActivationPersonalInfoInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ActivationPersonalInfoFragment fragment = (ActivationPersonalInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new ActivationPersonalInfoInjector(fragment, null);
        }
    }

    /**
     * Injects ForgotPasswordFragment with the shared fragment set only.
     */
    public final class ForgotPasswordInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ForgotPasswordInjector(ForgotPasswordFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (ForgotPasswordFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ForgotPasswordInjectorFactory implements wh1.a {
        public ForgotPasswordInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) instance;
            Objects.requireNonNull(fragment);
            return new ForgotPasswordInjector(fragment, null);
        }
    }

    /**
     * Injects LoginFragment with the shared set, the session and biometric preferences.
     */
    public final class LoginInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public LoginInjector(LoginFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
            // A new BiometricPreferences is built over the shared preferences on every injection.
            // AppSettingsFragment builds its own the same way, so the two never share one
            // instance.
            fragment.biometricUtils = new BiometricPreferences(sharedPreferencesProvider.get());
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class LoginInjectorFactory implements wh1.a {
        public LoginInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            Objects.requireNonNull(fragment);
            return new LoginInjector(fragment, null);
        }
    }

    /**
     * Injects GridMenuFragment with the shared fragment set only.
     */
    public final class GridMenuInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public GridMenuInjector(GridMenuFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (GridMenuFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class GridMenuInjectorFactory implements wh1.a {
        public GridMenuInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            GridMenuFragment fragment = (GridMenuFragment) instance;
            Objects.requireNonNull(fragment);
            return new GridMenuInjector(fragment, null);
        }
    }

    /**
     * Injects HomeFragment with the shared set plus the user session.
     */
    public final class HomeInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public HomeInjector(HomeFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class HomeInjectorFactory implements wh1.a {
        public HomeInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            Objects.requireNonNull(fragment);
            return new HomeInjector(fragment, null);
        }
    }

    /**
     * Injects ProviderListFragment with the shared set plus the user session.
     */
    public final class ProviderListInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ProviderListInjector(ProviderListFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            ProviderListFragment fragment = (ProviderListFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ProviderListInjectorFactory implements wh1.a {
        public ProviderListInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ProviderListFragment fragment = (ProviderListFragment) instance;
            Objects.requireNonNull(fragment);
            return new ProviderListInjector(fragment, null);
        }
    }

    /**
     * Injects PostmanMocksFragment with the shared fragment set only.
     */
    public final class PostmanMocksInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public PostmanMocksInjector(PostmanMocksFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (PostmanMocksFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class PostmanMocksInjectorFactory implements wh1.a {
        public PostmanMocksInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            PostmanMocksFragment fragment = (PostmanMocksFragment) instance;
            Objects.requireNonNull(fragment);
            return new PostmanMocksInjector(fragment, null);
        }
    }

    /**
     * Injects AppSettingsFragment with the shared set plus biometric preferences.
     */
    public final class AppSettingsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public AppSettingsInjector(AppSettingsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            AppSettingsFragment fragment = (AppSettingsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
            // Built fresh over the shared preferences, separate from the instance LoginFragment
            // receives.
            fragment.biometricHelper = new BiometricPreferences(sharedPreferencesProvider.get());
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class AppSettingsInjectorFactory implements wh1.a {
        public AppSettingsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            AppSettingsFragment fragment = (AppSettingsFragment) instance;
            Objects.requireNonNull(fragment);
            return new AppSettingsInjector(fragment, null);
        }
    }

    /**
     * Injects ReferMerchantFragment with the shared set plus the user session.
     */
    public final class ReferMerchantInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ReferMerchantInjector(ReferMerchantFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            ReferMerchantFragment fragment = (ReferMerchantFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class ReferMerchantInjectorFactory implements wh1.a {
        public ReferMerchantInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ReferMerchantFragment fragment = (ReferMerchantFragment) instance;
            Objects.requireNonNull(fragment);
            return new ReferMerchantInjector(fragment, null);
        }
    }

    /**
     * Injects SubmitRedemptionIssueFragment with the shared set plus the user session.
     */
    public final class SubmitRedemptionIssueInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SubmitRedemptionIssueInjector(SubmitRedemptionIssueFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            SubmitRedemptionIssueFragment fragment = (SubmitRedemptionIssueFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class SubmitRedemptionIssueInjectorFactory implements wh1.a {
        public SubmitRedemptionIssueInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            SubmitRedemptionIssueFragment fragment = (SubmitRedemptionIssueFragment) instance;
            Objects.requireNonNull(fragment);
            return new SubmitRedemptionIssueInjector(fragment, null);
        }
    }

    /**
     * Injects MerchantNotificationFragment with the shared fragment set only.
     */
    public final class MerchantNotificationInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public MerchantNotificationInjector(MerchantNotificationFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (MerchantNotificationFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class MerchantNotificationInjectorFactory implements wh1.a {
        public MerchantNotificationInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            MerchantNotificationFragment fragment = (MerchantNotificationFragment) instance;
            Objects.requireNonNull(fragment);
            return new MerchantNotificationInjector(fragment, null);
        }
    }

    /**
     * Injects MerchantListFragment with the shared set plus the user session.
     */
    public final class MerchantListInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public MerchantListInjector(MerchantListFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            MerchantListFragment fragment = (MerchantListFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class MerchantListInjectorFactory implements wh1.a {
        public MerchantListInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            MerchantListFragment fragment = (MerchantListFragment) instance;
            Objects.requireNonNull(fragment);
            return new MerchantListInjector(fragment, null);
        }
    }

    /**
     * Injects BenefitWebViewFragment with the shared fragment set only.
     */
    public final class BenefitWebViewInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BenefitWebViewInjector(BenefitWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BenefitWebViewFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BenefitWebViewInjectorFactory implements wh1.a {
        public BenefitWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BenefitWebViewFragment fragment = (BenefitWebViewFragment) instance;
            Objects.requireNonNull(fragment);
            return new BenefitWebViewInjector(fragment, null);
        }
    }

    /**
     * Injects RedeemedTransactionsFragment with the shared fragment set only.
     */
    public final class RedeemedTransactionsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public RedeemedTransactionsInjector(RedeemedTransactionsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (RedeemedTransactionsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class RedeemedTransactionsInjectorFactory implements wh1.a {
        public RedeemedTransactionsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            RedeemedTransactionsFragment fragment = (RedeemedTransactionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new RedeemedTransactionsInjector(fragment, null);
        }
    }

    /**
     * Injects EarnedTransactionsFragment with the shared fragment set only.
     */
    public final class EarnedTransactionsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public EarnedTransactionsInjector(EarnedTransactionsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (EarnedTransactionsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class EarnedTransactionsInjectorFactory implements wh1.a {
        public EarnedTransactionsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            EarnedTransactionsFragment fragment = (EarnedTransactionsFragment) instance;
            Objects.requireNonNull(fragment);
            return new EarnedTransactionsInjector(fragment, null);
        }
    }

    /**
     * Injects FuelTransactionDetailFragment with the shared fragment set only.
     */
    public final class FuelTransactionDetailInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public FuelTransactionDetailInjector(FuelTransactionDetailFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (FuelTransactionDetailFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class FuelTransactionDetailInjectorFactory implements wh1.a {
        public FuelTransactionDetailInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            FuelTransactionDetailFragment fragment = (FuelTransactionDetailFragment) instance;
            Objects.requireNonNull(fragment);
            return new FuelTransactionDetailInjector(fragment, null);
        }
    }

    /**
     * Injects FuelTransactionFragment with the shared fragment set only.
     */
    public final class FuelTransactionInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public FuelTransactionInjector(FuelTransactionFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (FuelTransactionFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class FuelTransactionInjectorFactory implements wh1.a {
        public FuelTransactionInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            FuelTransactionFragment fragment = (FuelTransactionFragment) instance;
            Objects.requireNonNull(fragment);
            return new FuelTransactionInjector(fragment, null);
        }
    }

    /**
     * Injects SavingsCalcFragment with the shared fragment set only.
     */
    public final class SavingsCalcInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SavingsCalcInjector(SavingsCalcFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (SavingsCalcFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class SavingsCalcInjectorFactory implements wh1.a {
        public SavingsCalcInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            SavingsCalcFragment fragment = (SavingsCalcFragment) instance;
            Objects.requireNonNull(fragment);
            return new SavingsCalcInjector(fragment, null);
        }
    }

    /**
     * Injects BadgesFragment with the shared fragment set only.
     */
    public final class BadgesInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BadgesInjector(BadgesFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BadgesFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BadgesInjectorFactory implements wh1.a {
        public BadgesInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BadgesFragment fragment = (BadgesFragment) instance;
            Objects.requireNonNull(fragment);
            return new BadgesInjector(fragment, null);
        }
    }

    /**
     * Injects DevInfoFragment with the shared set plus the user session.
     */
    public final class DevInfoInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public DevInfoInjector(DevInfoFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            DevInfoFragment fragment = (DevInfoFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class DevInfoInjectorFactory implements wh1.a {
        public DevInfoInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            DevInfoFragment fragment = (DevInfoFragment) instance;
            Objects.requireNonNull(fragment);
            return new DevInfoInjector(fragment, null);
        }
    }

    /**
     * Serves the BaseFragment.class key in dispatchingInjector and sets the shared members only.
     */
    public final class BaseFragmentInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BaseFragmentInjector(BaseFragment fragment, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            BaseFragment fragment = (BaseFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class BaseFragmentInjectorFactory implements wh1.a {
        public BaseFragmentInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            BaseFragment fragment = (BaseFragment) instance;
            Objects.requireNonNull(fragment);
            return new BaseFragmentInjector(fragment, null);
        }
    }

    /**
     * Has no dialog provider of its own. It takes only the dispatching injector, the application
     * context and the shared preferences.
     */
    public final class ErrorDialogInjector implements wh1 {
        public ErrorDialogInjector(ErrorDialogFragment fragment) {}

        /**
         * Each value goes to the field of the matching type on ErrorDialogFragment. When changing
         * this, check the field types, because the field names do not identify the values.
         */
        @Override
        public void a(Object instance) {
            ErrorDialogFragment fragment = (ErrorDialogFragment) instance;
            fragment.appContext = dispatchingInjector();
            fragment.settings = context;
            fragment.androidInjector = sharedPreferencesProvider.get();
        }
    }

    /**
     * Uses the one-argument injector constructor. Null is still rejected before it.
     */
    public final class ErrorDialogInjectorFactory implements wh1.a {
        public ErrorDialogInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            ErrorDialogFragment fragment = (ErrorDialogFragment) instance;
            Objects.requireNonNull(fragment);
            return new ErrorDialogInjector(fragment);
        }
    }

    /**
     * Injects UpgradeCompletedActivity with the dispatching injector, a dialog factory, a member
     * upgrade service and the session.
     */
    public final class UpgradeCompletedInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeCompletedInjector(UpgradeCompletedActivity activity, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            UpgradeCompletedActivity activity = (UpgradeCompletedActivity) instance;
            activity.appSettings = dispatchingInjector();
            activity.sampleMemberUpgradeService = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            // A new MemberUpgradeService is built on every injection from the current URLs,
            // session, context and mock repository.
            activity.session = new MemberUpgradeService(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            activity.context = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class UpgradeCompletedInjectorFactory implements wh1.a {
        public UpgradeCompletedInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            UpgradeCompletedActivity activity = (UpgradeCompletedActivity) instance;
            Objects.requireNonNull(activity);
            return new UpgradeCompletedInjector(activity, null);
        }
    }

    /**
     * Like the completed-upgrade injector, and additionally builds a MemberService.
     */
    public final class UpgradeDetailsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeDetailsInjector(UpgradeDetailsActivity activity, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            UpgradeDetailsActivity activity = (UpgradeDetailsActivity) instance;
            activity.appSettings = dispatchingInjector();
            activity.sampleMemberUpgradeService = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            activity.session = new MemberUpgradeService(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            // MemberService also takes the shared preferences, which the upgrade service above
            // does not.
            activity.memberService = new MemberService(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get(),
                    sharedPreferencesProvider.get());
            activity.context = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class UpgradeDetailsInjectorFactory implements wh1.a {
        public UpgradeDetailsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            UpgradeDetailsActivity activity = (UpgradeDetailsActivity) instance;
            Objects.requireNonNull(activity);
            return new UpgradeDetailsInjector(activity, null);
        }
    }

    /**
     * Injects UpgradeComplianceActivity with the same values as the other upgrade injectors,
     * including a new MemberUpgradeService, and the application context.
     */
    public final class UpgradeComplianceInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeComplianceInjector(UpgradeComplianceActivity activity, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            UpgradeComplianceActivity activity = (UpgradeComplianceActivity) instance;
            activity.context = dispatchingInjector();
            activity.appSettings = context;
            activity.sampleMemberUpgradeService = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            activity.session = new MemberUpgradeService(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            activity.hasLoaded = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class UpgradeComplianceInjectorFactory implements wh1.a {
        public UpgradeComplianceInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            UpgradeComplianceActivity activity = (UpgradeComplianceActivity) instance;
            Objects.requireNonNull(activity);
            return new UpgradeComplianceInjector(activity, null);
        }
    }

    /**
     * Injects UpgradeActivity with the dispatching injector, a dialog factory, a new
     * MemberUpgradeService and the session.
     */
    public final class UpgradeInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeInjector(UpgradeActivity activity, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            UpgradeActivity activity = (UpgradeActivity) instance;
            activity.appSettings = dispatchingInjector();
            activity.sampleMemberUpgradeService = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            activity.session = new MemberUpgradeService(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            activity.context = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class UpgradeInjectorFactory implements wh1.a {
        public UpgradeInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            UpgradeActivity activity = (UpgradeActivity) instance;
            Objects.requireNonNull(activity);
            return new UpgradeInjector(activity, null);
        }
    }

    /**
     * Sets only the dispatching injector, so it needs no providers of its own.
     */
    public final class UpgradeLearnMoreInjector implements wh1 {
        public UpgradeLearnMoreInjector(UpgradeLearnMoreActivity activity) {}

        @Override
        public void a(Object instance) {
            ((UpgradeLearnMoreActivity) instance).appSettings = dispatchingInjector();
        }
    }

    /**
     * Uses the one-argument injector constructor. Null is still rejected before it.
     */
    public final class UpgradeLearnMoreInjectorFactory implements wh1.a {
        public UpgradeLearnMoreInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            UpgradeLearnMoreActivity activity = (UpgradeLearnMoreActivity) instance;
            Objects.requireNonNull(activity);
            return new UpgradeLearnMoreInjector(activity);
        }
    }

    /**
     * Injects WebActivity with the dispatching injector and its own dialog factory.
     */
    public final class WebActivityInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public WebActivityInjector(WebActivity activity, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            WebActivity activity = (WebActivity) instance;
            activity.appSettings = dispatchingInjector();
            activity.dialogUtil = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class WebActivityInjectorFactory implements wh1.a {
        public WebActivityInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            WebActivity activity = (WebActivity) instance;
            Objects.requireNonNull(activity);
            return new WebActivityInjector(activity, null);
        }
    }

    /**
     * Sets only the location tracker. Unlike every other injector here, it builds no dispatching
     * injector.
     */
    public final class MapDisplayInjector implements wh1 {
        public MapDisplayInjector(MapDisplay display) {}

        @Override
        public void a(Object instance) {
            ((MapDisplay) instance).geoHelper = locationTrackerProvider.get();
        }
    }

    /**
     * Uses the one-argument injector constructor. Null is still rejected before it.
     */
    public final class MapDisplayInjectorFactory implements wh1.a {
        public MapDisplayInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            MapDisplay display = (MapDisplay) instance;
            Objects.requireNonNull(display);
            return new MapDisplayInjector(display);
        }
    }

    /**
     * Injects DiscountDetailsActivity with the model factory, context, dialog factory,
     * preferences, session and a new UiUtil.
     */
    public final class DiscountDetailsInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public DiscountDetailsInjector(DiscountDetailsActivity activity, MainActivityProvider marker) {}

        @Override
        public void a(Object instance) {
            DiscountDetailsActivity activity = (DiscountDetailsActivity) instance;
            activity.appSettings = dispatchingInjector();
            activity.modelFactory = viewModelCreatorFactory.get();
            activity.appContext = context;
            apiUrlsProvider.get();
            activity.dialogUtil = dialogUtilProvider.get();
            activity.settings = sharedPreferencesProvider.get();
            activity.session = userSessionProvider.get();
            activity.uiUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class DiscountDetailsInjectorFactory implements wh1.a {
        public DiscountDetailsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            DiscountDetailsActivity activity = (DiscountDetailsActivity) instance;
            Objects.requireNonNull(activity);
            return new DiscountDetailsInjector(activity, null);
        }
    }

    /**
     * Injects MainActivity with the dispatching injector, the model factory, context, location
     * tracker, a new UiUtil, a dialog factory, preferences and the session.
     */
    public final class MainActivityInjector implements wh1 {
        public go1<DialogFactory> dialogUtilProvider = fi1.a(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public MainActivityInjector(MainActivity activity, MainActivityProvider marker) {}

        /**
         * Each value is assigned to the MainActivity field whose type accepts it. Check the field
         * types, not the names, before moving any of these lines.
         */
        @Override
        public void a(Object instance) {
            MainActivity activity = (MainActivity) instance;
            activity.appSettings = dispatchingInjector();
            activity.modelFactory = viewModelCreatorFactory.get();
            activity.geoHelper = context;
            activity.uiUtil = locationTrackerProvider.get();
            activity.dialogUtil = new UiUtil(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            activity.getAndroidInjector = dialogUtilProvider.get();
            activity.settings = sharedPreferencesProvider.get();
            activity.session = userSessionProvider.get();
        }
    }

    /**
     * Casts, rejects null, and returns a new injector per call.
     */
    public final class MainActivityInjectorFactory implements wh1.a {
        public MainActivityInjectorFactory(MainActivityProvider marker) {}

        @Override
        public wh1 a(Object instance) {
            MainActivity activity = (MainActivity) instance;
            Objects.requireNonNull(activity);
            return new MainActivityInjector(activity, null);
        }
    }
}
