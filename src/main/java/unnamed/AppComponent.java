/*
 * Wires the app's Dagger object graph by hand. The constructor creates provider objects for
 * services, repositories and ViewModels in dependency order, wrapping some in DoubleCheck so that
 * one instance is shared. It then gathers the ViewModel providers into a read-only class-keyed map
 * that sits behind one memoized ViewModelCreatorFactory. inject(Object) fills the App's fields,
 * and dispatchingInjector() builds a dispatcher that maps 56 Activity, Fragment and MapDisplay
 * classes to their screen providers. Each nested factory class checks its target and returns an
 * injector whose inject method copies shared instances from this component's provider fields into
 * that target. All of those fields are set only in the constructor, so construction must finish
 * before any injection runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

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

import javax.inject.Provider;

/**
 * AndroidInjector is used as a raw type, so inject receives a plain Object. The method below casts
 * it to App, which means passing any other object fails with ClassCastException before any field
 * is written.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * Stored exactly as passed to the constructor. The injectors read it directly for appContext
     * fields and for each new ThemeHelper, instead of going through contextProvider, which wraps
     * this same object.
     */
    public final Context context;
    /**
     * The 56 fields from here down to bsServiceRequestDetailsProvider are each assigned once in
     * the constructor. dispatchingInjector() later uses them unchanged as the values of its
     * class-keyed map.
     */
    public Provider<Object> mainActivityProvider;
    public Provider<Object> discountDetailsProvider;
    public Provider<Object> mapDisplayProvider;
    public Provider<Object> webActivityProvider;
    public Provider<Object> upgradeLearnMoreProvider;
    public Provider<Object> upgradeProvider;
    public Provider<Object> upgradeComplianceProvider;
    public Provider<Object> upgradeDetailsProvider;
    public Provider<Object> upgradeCompletedProvider;
    public Provider<Object> errorDialogProvider;
    public Provider<Object> baseFragmentProvider;
    public Provider<Object> devInfoProvider;
    public Provider<Object> badgesProvider;
    public Provider<Object> savingsCalcProvider;
    public Provider<Object> fuelTransactionProvider;
    public Provider<Object> fuelTransactionDetailProvider;
    public Provider<Object> earnedTransactionsProvider;
    public Provider<Object> redeemedTransactionsProvider;
    public Provider<Object> benefitWebViewProvider;
    public Provider<Object> merchantListProvider;
    public Provider<Object> merchantNotificationProvider;
    public Provider<Object> submitRedemptionIssueProvider;
    public Provider<Object> referMerchantProvider;
    public Provider<Object> appSettingsProvider;
    public Provider<Object> postmanMocksProvider;
    public Provider<Object> providerListProvider;
    public Provider<Object> homeProvider;
    public Provider<Object> gridMenuProvider;
    public Provider<Object> loginProvider;
    public Provider<Object> forgotPasswordProvider;
    public Provider<Object> activationPersonalInfoProvider;
    public Provider<Object> activationZipProvider;
    public Provider<Object> activationPhoneProvider;
    public Provider<Object> introProvider;
    public Provider<Object> changePasswordProvider;
    public Provider<Object> badgesFragProvider;
    public Provider<Object> badgesFragTwoProvider;
    public Provider<Object> hotelsWebViewProvider;
    public Provider<Object> salesDemoBenefitSettingsProvider;
    public Provider<Object> salesDemoLoginSettingsProvider;
    public Provider<Object> payigyWebViewProvider;
    public Provider<Object> termsProvider;
    public Provider<Object> webViewProvider;
    public Provider<Object> customTileWebViewProvider;
    public Provider<Object> fuelGridMenuProvider;
    public Provider<Object> plaidProvider;
    public Provider<Object> bsPaymentMethodsProvider;
    public Provider<Object> billsharkGridMenuProvider;
    public Provider<Object> bsRegisterProvider;
    public Provider<Object> bsServiceRequestsProvider;
    public Provider<Object> bsBillerFieldsProvider;
    public Provider<Object> bsCheckoutPaymentMethodProvider;
    public Provider<Object> bsNegotiationCompleteProvider;
    public Provider<Object> bsNegotiateBillProvider;
    public Provider<Object> bsCreateServiceRequestProvider;
    public Provider<Object> bsServiceRequestDetailsProvider;
    /**
     * Wraps the constructor's App with InstanceFactory, so every get() returns that same App
     * object. The memoized manager factory assigned to gimbalManagerProvider is the one consumer
     * of this provider in the constructor.
     */
    public Provider<App> appProvider;
    public Provider<Context> contextProvider;
    /**
     * Wrapped in DoubleCheck in the constructor. Almost every service factory and ViewModel
     * factory takes this provider, so they all share one ApiUrls.
     */
    public Provider<ApiUrls> apiUrlsProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<PostmanRepository> postmanRepositoryProvider;
    /**
     * Unlike most providers around it, this factory is not wrapped in DoubleCheck, so the
     * component itself caches no ApiClient. Among the shown wiring, only the UserSession factory
     * receives it.
     */
    public Provider<ApiClient> apiClientProvider;
    /**
     * Memoized. The session from it is shared by the service factories, by the ThemeHelper built
     * in each injector, and by the session fields of the screens that have one.
     */
    public Provider<UserSession> userSessionProvider;
    public Provider<GimbalInfoService> settingsProvider;
    public Provider<SettingsStore> settingsStoreProvider;
    public Provider<GimbalManager> gimbalManagerProvider;
    public Provider<BadgesApi> badgesApiProvider;
    /**
     * Assigned from badgesApiProvider, so both fields hold the same DoubleCheck wrapper and yield
     * one BadgesApi.
     */
    public Provider<BadgesApi> badgesRepoHelperProvider;
    public Provider<BadgesRepository> badgesRepositoryProvider;
    public Provider<GetBadgesUseCase> getBadgesUseCaseProvider;
    public Provider<BadgesViewModel> badgesViewModelProvider;
    public Provider<FuelTransactionsApi> fuelTransactionsApiProvider;
    public Provider<RedeemedTransactionsDataSourceFactory> fuelApiWrapper;
    /**
     * Holds the RedeemedTransactionsViewModel factory. It is the value stored under that class in
     * the ViewModel map.
     */
    public Provider<RedeemedTransactionsViewModel> clockProvider;
    /**
     * Memoized FuelTransactionsService, used by the earned-transactions data source factory.
     * fuelHistoryProvider wraps a second factory of the same class in its own DoubleCheck, so the
     * two fields cache separate results.
     */
    public Provider<FuelTransactionsService> fuelRewardsProvider;
    public Provider<EarnedTransactionsDataSourceFactory> fuelRewardsHelper;
    public Provider<EarnedTransactionsViewModel> earnedTransactionsViewModelProvider;
    public Provider<MerchantApiClient> merchantApiClientProvider;
    public Provider<LocationTracker> locationTrackerProvider;
    public Provider<MerchantListDataSourceFactory> redemptionListener;
    public Provider<MerchantListViewModel> merchantListViewModelProvider;
    public Provider<MerchantRedemptionService> merchantRedemptionServiceProvider;
    public Provider<RedemptionViewModel> redemptionViewModelProvider;
    public Provider<MerchantNotificationViewModel> merchantProvider;
    public Provider<SavingsCalcVm> savingsCalcViewModelProvider;
    public Provider<PostmanMocksVm> postmanMocksViewModelProvider;
    public Provider<HealthProviderService> healthProviderServiceProvider;
    /**
     * Holds the same factory object as healthProviderServiceProvider. Neither field is wrapped in
     * DoubleCheck.
     */
    public Provider<HealthProviderService> providerServiceHelper;
    public Provider<GridMenuService> gridMenuServiceProvider;
    public Provider<ProviderListViewModel> discountListViewModelProvider;
    public Provider<FuelTransactionsService> fuelHistoryProvider;
    public Provider<FuelTransactionsViewModel> fuelHistoryViewModelProvider;
    /**
     * BadgesService factory, not memoized. It is shared as an input by the MerchantListViewModel2
     * and BadgesViewModel2 factories.
     */
    public Provider<BadgesService> fuelGridMenuProvider2;
    /**
     * Memoized. Fourteen ViewModel-level factories take this provider, from MerchantListViewModel2
     * through BsSupportTicketViewModel, so they are all handed one NavMenuTileFactory.
     */
    public Provider<NavMenuTileFactory> navMenuTileFactoryProvider;
    public Provider<MerchantListViewModel2> menuViewModelProvider;
    public Provider<MenuViewModel> wrappingProvider;
    public Provider<NotificationSettingsService> notificationPrefsServiceProvider;
    public Provider<NotificationPrefsViewModel> notificationPrefsViewModelProvider;
    /**
     * Shared InputSanitizer factory taken from its InstanceHolder. The ContentViewModel,
     * FuelRewardPageSource and CmsCache factories all take it.
     */
    public Provider<InputSanitizer> menuUtilProvider;
    public Provider<GridMenuService> menuHelperProvider;
    public Provider<IdentityMonitoringService> badgesHelperProvider;
    /**
     * One of two separate AuthManager_Factory objects, and this one feeds BenefitWebViewViewModel.
     * authManagerProvider feeds a different web view ViewModel, and neither is memoized.
     */
    public Provider<AuthManager> receiverFactory;
    public Provider<BenefitWebViewViewModel> dataSourceFactoryProvider;
    public Provider<BadgesViewModel2> menuViewModelProvider2;
    public Provider<ReferMerchantService> offerServiceProvider;
    public Provider<ReferMerchantViewModel> offerHolderProvider;
    public Provider<AuthManager> authManagerProvider;
    public Provider<PayigyWebViewViewModel> authManagerHelperProvider;
    public Provider<LoginRepository> loginRepositoryProvider;
    public Provider<MemberExistenceModel> dataProvider;
    public Provider<RegistrationApiClient> environmentProvider;
    public Provider<LoginViewModel> loginViewModelProvider;
    public Provider<ActivationRepository> biometricUtilsProvider;
    public Provider<ActivationViewModel> biometricHelperProvider;
    public Provider<PasswordService> forgotPasswordViewModelProvider;
    public Provider<ForgotPasswordViewModel> forgotPasswordHelperProvider;
    public Provider<IntroViewModel> tokenStoreProvider;
    public Provider<PasswordUpdateController> termsViewModelProvider;
    public Provider<UpdatePasswordViewModel> updatePasswordViewModelProvider;
    public Provider<GridMenuViewModel> benefitsGridProvider;
    public Provider<EnvironmentViewModel> environmentHelperProvider;
    public Provider<HotelsViewModel> merchantDataProvider;
    public Provider<SubmitRedemptionIssueViewModel> referMerchantServiceProvider;
    public Provider<WebViewViewModel> pairProvider;
    public Provider<ContentViewModel> notificationSettingsProvider;
    public Provider<PlaidAccountController> plaidAccountProvider;
    public Provider<FuelBalanceService> fuelBalanceProvider;
    public Provider<FuelService> deletePlaidProvider;
    public Provider<FuelAccountService> deleteFuelProvider;
    public Provider<FuelAccountApiClient> fuelAccountInfoProvider;
    public Provider<FuelRewardPageSource> fuelAccountServiceProvider;
    public Provider<FuelGridMenuViewModel> billsharkMenuViewModelProvider;
    public Provider<PlaidLinkActivator> cardsProvider;
    public Provider<PlaidActivationService> plaidLinkServiceProvider;
    public Provider<PlaidLinkViewModel> plaidLinkProvider;
    public Provider<UpdateNotificationPreferencesService> notificationServiceProvider;
    public Provider<UpdateNotificationPrefsViewModel> notificationViewModelProvider;
    public Provider<AttachPaymentService> attachPaymentProvider;
    public Provider<DetachPaymentService> detachPaymentProvider;
    public Provider<BsPaymentService> setDefaultPaymentProvider;
    public Provider<BsPaymentsService> getPaymentsProvider;
    /**
     * Memoized. Nine Bs ViewModel factories and DataModule's factory take it, so they share one
     * CmsCache for the life of the component.
     */
    public Provider<CmsCache> cmsCacheProvider;
    public Provider<BsPaymentsViewModel> paymentsViewModelProvider;
    public Provider<BsDashboardService> billSharkServiceProvider;
    public Provider<BsLinkageService> linkageServiceProvider;
    public Provider<BsBillersService> cancelBsServiceProvider;
    /**
     * Memoized BsFlowModel. The SavingsEstimator, BsServiceRequests, BsRegister, BillerFields,
     * DataModule, MenuViewModel2 and NegotiateBill factories all receive this provider, so all
     * seven are handed the same instance.
     */
    public Provider<BsFlowModel> serviceProvider;
    public Provider<SavingsEstimatorViewModel> savingsEstimatorProvider;
    public Provider<BsServiceRequestsViewModel> billsharkSubmenuViewModelProvider;
    public Provider<BsMemberService> bsMemberServiceProvider;
    public Provider<BsRegisterViewModel> registerViewModelProvider;
    public Provider<BsServiceRequestsService> bsRegisterServiceProvider;
    public Provider<BsServiceRequestViewModel> bsRegisterDataProvider;
    public Provider<BsStageDetailsViewModel> serviceRequestDataProvider;
    public Provider<CancelBsService> serviceRequestsViewModelProvider;
    public Provider<ServiceRequestViewModel> serviceRequestViewModelProvider;
    public Provider<BillerFieldsModel> billerFieldsServiceProvider;
    public Provider<BillerFieldsViewModel> billerFieldsViewModelProvider;
    public Provider<BillSharkService> gimbalInfoProvider;
    public Provider<DataModule> dataModuleProvider;
    public Provider<MenuViewModel2> bsMenuViewModelProvider;
    public Provider<SavingsEstimateController> bsNotificationServiceProvider;
    public Provider<NegotiateBillViewModel> negotiateBillViewModelProvider;
    public Provider<BsSupportTicketService> bsSupportTicketProvider;
    public Provider<BsSupportTicketViewModel> supportTicketViewModelProvider;
    /**
     * Built from the 45 class-keyed entries put near the end of the constructor.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
    /**
     * Memoized. Every injector that sets modelFactory reads this provider, so all screens share
     * one ViewModelCreatorFactory and therefore one ViewModel map.
     */
    public Provider<ViewModelCreatorFactory> viewModelCreatorFactory;

    /**
     * app and context must be non-null, or requireNonNull throws NullPointerException.
     * providersModule reaches only the SharedPreferences factory. Statements run in dependency
     * order because a factory keeps the provider reference it is given: a field passed to a
     * factory before its own assignment would be captured as null.
     */
    public AppComponent(ProvidersModule providersModule, Context context, App app, MainActivityProvider marker) {
        this.context = context;
        // The screen providers come first and receive this component while every field below is
        // still unset. Each one is stored for dispatchingInjector() to put into its map later.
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
        // A null App stops construction here, before any shared instance has been created.
        Objects.requireNonNull(app, "instance cannot be null");
        appProvider = InstanceFactory.create(app);
        Objects.requireNonNull(context, "instance cannot be null");
        // contextProvider is what the factories receive. The context field holds the same object
        // for the injectors' direct use.
        contextProvider = InstanceFactory.create(context);

        // Scoped bindings are wrapped in ci1 so that each instance is created only once.
        Provider apiUrls = new ApiUrls_Factory(contextProvider);
        // DoubleCheck.provider is applied only when the provider is not already a DoubleCheck,
        // which keeps one wrapper from being wrapped in another. A newly built ApiUrls_Factory is
        // not a DoubleCheck, so the wrap happens here.
        apiUrlsProvider = !(apiUrls instanceof DoubleCheck) ? DoubleCheck.provider(apiUrls) : apiUrls;
        // The only use of providersModule: the SharedPreferences factory takes it together with
        // contextProvider.
        Provider sharedPreferences = new SharedPreferences_Factory(providersModule, contextProvider);
        if (!(sharedPreferences instanceof DoubleCheck)) {
            sharedPreferences = DoubleCheck.provider(sharedPreferences);
        }
        sharedPreferencesProvider = sharedPreferences;
        // Needs sharedPreferencesProvider to be assigned already, which is why preferences are
        // wired before this repository.
        Provider postmanRepository = new PostmanRepository_Factory(sharedPreferencesProvider);
        if (!(postmanRepository instanceof DoubleCheck)) {
            postmanRepository = DoubleCheck.provider(postmanRepository);
        }
        postmanRepositoryProvider = postmanRepository;
        // ApiClient takes four inputs, all either memoized or instance providers assigned above.
        apiClientProvider = new ApiClient_Factory(apiUrlsProvider, contextProvider, sharedPreferencesProvider, postmanRepositoryProvider);
        // UserSession takes apiClientProvider, so ApiClient must be wired before the session.
        Provider userSession = new UserSession_Factory(contextProvider, sharedPreferencesProvider, apiClientProvider);
        if (!(userSession instanceof DoubleCheck)) {
            userSession = DoubleCheck.provider(userSession);
        }
        userSessionProvider = userSession;
        // Neither this service nor the settings store below is memoized. The store's factory takes
        // this provider, and the memoized manager factory takes the store.
        settingsProvider = new GimbalInfoService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        settingsStoreProvider = new SettingsStore_Factory(apiUrlsProvider, settingsProvider, userSessionProvider, sharedPreferencesProvider, contextProvider);
        Provider gimbalManager = new GimbalManager_Factory(appProvider, settingsStoreProvider);
        // App.inject reads gimbalManagerProvider. Through this wrapper it gets the same cached
        // manager on every call after the first.
        gimbalManagerProvider = !(gimbalManager instanceof DoubleCheck) ? DoubleCheck.provider(gimbalManager) : gimbalManager;
        Provider badgesApi = new BadgesApi_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        if (!(badgesApi instanceof DoubleCheck)) {
            badgesApi = DoubleCheck.provider(badgesApi);
        }
        badgesApiProvider = badgesApi;
        badgesRepoHelperProvider = badgesApiProvider;
        // Uses the shared static factory from its InstanceHolder, so no new factory object is
        // created for this component.
        BadgesPersistence_Factory badgesMapper = BadgesPersistence_Factory.InstanceHolder.INSTANCE;
        // Repository, use case and ViewModel form a chain of unwrapped factories, each taking the
        // provider built just before it. Only the API at the bottom of the chain is memoized.
        badgesRepositoryProvider = new BadgesRepository_Factory(badgesMapper, badgesRepoHelperProvider);
        getBadgesUseCaseProvider = new GetBadgesUseCase_Factory(badgesRepositoryProvider);
        badgesViewModelProvider = new BadgesViewModel_Factory(getBadgesUseCaseProvider);
        Provider fuelTransactionsApi = new FuelTransactionsApi_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        if (!(fuelTransactionsApi instanceof DoubleCheck)) {
            fuelTransactionsApi = DoubleCheck.provider(fuelTransactionsApi);
        }
        fuelTransactionsApiProvider = fuelTransactionsApi;
        // Data source factory built over the memoized fuel transactions API. The redeemed
        // ViewModel factory on the next line receives it together with the session and the URLs.
        fuelApiWrapper = new RedeemedTransactionsDataSourceFactory_Factory(fuelTransactionsApiProvider);
        clockProvider = new RedeemedTransactionsViewModel_Factory(userSessionProvider, apiUrlsProvider, fuelApiWrapper);
        Provider fuelTransactionsService = new FuelTransactionsService_Factory(userSessionProvider, apiUrlsProvider, contextProvider, postmanRepositoryProvider);
        if (!(fuelTransactionsService instanceof DoubleCheck)) {
            fuelTransactionsService = DoubleCheck.provider(fuelTransactionsService);
        }
        fuelRewardsProvider = fuelTransactionsService;
        // Uses fuelRewardsProvider, the first of the two memoized FuelTransactionsService
        // wrappers.
        fuelRewardsHelper = new EarnedTransactionsDataSourceFactory_Factory(fuelRewardsProvider);
        earnedTransactionsViewModelProvider = new EarnedTransactionsViewModel_Factory(userSessionProvider, apiUrlsProvider, fuelRewardsHelper);
        // Not memoized. The merchant list data source, MerchantListViewModel, RedemptionViewModel
        // and MerchantNotificationViewModel factories each take this same provider.
        merchantApiClientProvider = new MerchantApiClient_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        Provider locationTracker = new LocationTracker_Factory(userSessionProvider, contextProvider, sharedPreferencesProvider);
        if (!(locationTracker instanceof DoubleCheck)) {
            locationTracker = DoubleCheck.provider(locationTracker);
        }
        // Memoized. Besides the factories that take it, every injector that sets geoHelper reads
        // this provider, so screens and ViewModels share one LocationTracker.
        locationTrackerProvider = locationTracker;
        redemptionListener = new MerchantListDataSourceFactory_Factory(merchantApiClientProvider, locationTrackerProvider);
        merchantListViewModelProvider = new MerchantListViewModel_Factory(userSessionProvider, apiUrlsProvider, redemptionListener, merchantApiClientProvider, locationTrackerProvider);
        merchantRedemptionServiceProvider = new MerchantRedemptionService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        redemptionViewModelProvider = new RedemptionViewModel_Factory(merchantApiClientProvider, merchantRedemptionServiceProvider, userSessionProvider);
        merchantProvider = new MerchantNotificationViewModel_Factory(userSessionProvider, merchantApiClientProvider);
        // Shares merchantRedemptionServiceProvider with the RedemptionViewModel factory above and
        // the MerchantListViewModel2 factory below.
        savingsCalcViewModelProvider = new SavingsCalcVm_Factory(userSessionProvider, apiUrlsProvider, merchantRedemptionServiceProvider);
        postmanMocksViewModelProvider = new PostmanMocksVm_Factory(userSessionProvider, apiUrlsProvider, postmanRepositoryProvider);
        healthProviderServiceProvider = new HealthProviderService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        providerServiceHelper = healthProviderServiceProvider;
        // The first of two GridMenuService factories. This one goes to the ProviderListViewModel,
        // MerchantListViewModel2, GridMenuViewModel, FuelGridMenuViewModel and
        // BsServiceRequestsViewModel factories.
        gridMenuServiceProvider = new GridMenuService_Factory(sharedPreferencesProvider, apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        discountListViewModelProvider = new ProviderListViewModel_Factory(userSessionProvider, apiUrlsProvider, providerServiceHelper, gridMenuServiceProvider, locationTrackerProvider);
        // A second DoubleCheck over a fresh FuelTransactionsService_Factory. It caches its own
        // result, apart from the one behind fuelRewardsProvider, and only
        // FuelTransactionsViewModel's factory takes it.
        Provider fuelHistory = new FuelTransactionsService_Factory(userSessionProvider, apiUrlsProvider, contextProvider, postmanRepositoryProvider);
        if (!(fuelHistory instanceof DoubleCheck)) {
            fuelHistory = DoubleCheck.provider(fuelHistory);
        }
        fuelHistoryProvider = fuelHistory;
        fuelHistoryViewModelProvider = new FuelTransactionsViewModel_Factory(fuelHistoryProvider);
        fuelGridMenuProvider2 = new BadgesService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Takes locationTrackerProvider, so it must follow the tracker's assignment. It is
        // memoized as one NavMenuTileFactory for the whole component.
        Provider navMenuTileFactory = new NavMenuTileFactory_Factory(userSessionProvider, contextProvider, apiUrlsProvider, locationTrackerProvider, sharedPreferencesProvider);
        if (!(navMenuTileFactory instanceof DoubleCheck)) {
            navMenuTileFactory = DoubleCheck.provider(navMenuTileFactory);
        }
        navMenuTileFactoryProvider = navMenuTileFactory;
        // Eight inputs: the session, URLs, badges service, grid menu service, redemption service,
        // location tracker, preferences and the memoized tile factory.
        menuViewModelProvider = new MerchantListViewModel2_Factory(userSessionProvider, apiUrlsProvider, fuelGridMenuProvider2, gridMenuServiceProvider,
                merchantRedemptionServiceProvider, locationTrackerProvider, sharedPreferencesProvider, navMenuTileFactoryProvider);
        wrappingProvider = new MenuViewModel_Factory(navMenuTileFactoryProvider);
        notificationPrefsServiceProvider = new NotificationSettingsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        notificationPrefsViewModelProvider = new NotificationPrefsViewModel_Factory(notificationPrefsServiceProvider, navMenuTileFactoryProvider, sharedPreferencesProvider);
        // Taken from the InstanceHolder, so the component holds no factory of its own for
        // InputSanitizer and adds no memoization.
        menuUtilProvider = InputSanitizer_Factory.InstanceHolder.INSTANCE;
        // A second GridMenuService factory, separate from gridMenuServiceProvider. Neither is
        // wrapped in DoubleCheck.
        menuHelperProvider = new GridMenuService_Factory(sharedPreferencesProvider, apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Not memoized. BenefitWebViewViewModel's factory takes it along with receiverFactory.
        badgesHelperProvider = new IdentityMonitoringService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        receiverFactory = new AuthManager_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        dataSourceFactoryProvider = new BenefitWebViewViewModel_Factory(userSessionProvider, apiUrlsProvider, postmanRepositoryProvider, badgesHelperProvider, receiverFactory);
        menuViewModelProvider2 = new BadgesViewModel2_Factory(fuelGridMenuProvider2);
        offerServiceProvider = new ReferMerchantService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        offerHolderProvider = new ReferMerchantViewModel_Factory(offerServiceProvider, userSessionProvider);
        // A second AuthManager_Factory with the same four inputs as receiverFactory. Neither is
        // wrapped, so the two share no cached instance.
        authManagerProvider = new AuthManager_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        authManagerHelperProvider = new PayigyWebViewViewModel_Factory(authManagerProvider);
        loginRepositoryProvider = new LoginRepository_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        dataProvider = new MemberExistenceModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        environmentProvider = new RegistrationApiClient_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // LoginViewModel's factory takes the session, the login repository, the member existence
        // model, the registration client and preferences.
        loginViewModelProvider = new LoginViewModel_Factory(userSessionProvider, loginRepositoryProvider, dataProvider, environmentProvider, sharedPreferencesProvider);
        biometricUtilsProvider = new ActivationRepository_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        biometricHelperProvider = new ActivationViewModel_Factory(biometricUtilsProvider);
        forgotPasswordViewModelProvider = new PasswordService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        forgotPasswordHelperProvider = new ForgotPasswordViewModel_Factory(forgotPasswordViewModelProvider);
        tokenStoreProvider = new IntroViewModel_Factory(sharedPreferencesProvider);
        termsViewModelProvider = new PasswordUpdateController_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        // Takes termsViewModelProvider, the PasswordUpdateController factory wired on the line
        // above.
        updatePasswordViewModelProvider = new UpdatePasswordViewModel_Factory(sharedPreferencesProvider, termsViewModelProvider);
        benefitsGridProvider = new GridMenuViewModel_Factory(gridMenuServiceProvider, sharedPreferencesProvider, userSessionProvider);
        environmentHelperProvider = new EnvironmentViewModel_Factory(sharedPreferencesProvider, apiUrlsProvider);
        merchantDataProvider = new HotelsViewModel_Factory(userSessionProvider, locationTrackerProvider);
        referMerchantServiceProvider = new SubmitRedemptionIssueViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // A shared static WebViewViewModel factory. Its map entry below is still null-checked, as
        // the field-backed entries are.
        pairProvider = WebViewViewModel_Factory.InstanceHolder.INSTANCE;
        notificationSettingsProvider = new ContentViewModel_Factory(userSessionProvider, menuUtilProvider);
        plaidAccountProvider = new PlaidAccountController_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        fuelBalanceProvider = new FuelBalanceService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        deletePlaidProvider = new FuelService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        deleteFuelProvider = new FuelAccountService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        fuelAccountInfoProvider = new FuelAccountApiClient_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Memoized over the input sanitizer and context. FuelGridMenuViewModel's factory is its
        // one consumer in this constructor.
        Provider fuelAccountService = new FuelRewardPageSource_Factory(menuUtilProvider, contextProvider);
        if (!(fuelAccountService instanceof DoubleCheck)) {
            fuelAccountService = DoubleCheck.provider(fuelAccountService);
        }
        fuelAccountServiceProvider = fuelAccountService;
        // Nine inputs. The tile factory, the session and the page source are memoized, while the
        // other six are plain factories.
        billsharkMenuViewModelProvider = new FuelGridMenuViewModel_Factory(navMenuTileFactoryProvider, plaidAccountProvider, fuelBalanceProvider, deletePlaidProvider,
                deleteFuelProvider, fuelAccountInfoProvider, gridMenuServiceProvider, userSessionProvider, fuelAccountServiceProvider);
        cardsProvider = new PlaidLinkActivator_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        plaidLinkServiceProvider = new PlaidActivationService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // The link ViewModel's factory takes the activator factory, the activation service factory
        // and the session.
        plaidLinkProvider = new PlaidLinkViewModel_Factory(cardsProvider, plaidLinkServiceProvider, userSessionProvider);
        notificationServiceProvider = new UpdateNotificationPreferencesService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider, sharedPreferencesProvider);
        notificationViewModelProvider = new UpdateNotificationPrefsViewModel_Factory(notificationServiceProvider, sharedPreferencesProvider, userSessionProvider);
        attachPaymentProvider = new AttachPaymentService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        detachPaymentProvider = new DetachPaymentService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        setDefaultPaymentProvider = new BsPaymentService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        getPaymentsProvider = new BsPaymentsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Memoized cache over the input sanitizer and context. Several Bs ViewModel factories
        // below share it.
        Provider cmsCache = new CmsCache_Factory(menuUtilProvider, contextProvider);
        if (!(cmsCache instanceof DoubleCheck)) {
            cmsCache = DoubleCheck.provider(cmsCache);
        }
        cmsCacheProvider = cmsCache;
        // Six inputs: the tile factory, the attach, detach, set-default and list payment services,
        // and the cache.
        paymentsViewModelProvider = new BsPaymentsViewModel_Factory(navMenuTileFactoryProvider, attachPaymentProvider, detachPaymentProvider,
                setDefaultPaymentProvider, getPaymentsProvider, cmsCacheProvider);
        billSharkServiceProvider = new BsDashboardService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        linkageServiceProvider = new BsLinkageService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        cancelBsServiceProvider = new BsBillersService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // The InstanceHolder factory is shared, but this DoubleCheck wrapper belongs to the
        // component, so each AppComponent caches its own BsFlowModel.
        Provider bsFlowService = BsFlowModel_Factory.InstanceHolder.INSTANCE;
        if (!(bsFlowService instanceof DoubleCheck)) {
            bsFlowService = DoubleCheck.provider(bsFlowService);
        }
        serviceProvider = bsFlowService;
        // Not memoized. The BsServiceRequestsViewModel and NegotiateBillViewModel factories both
        // take this provider.
        savingsEstimatorProvider = new SavingsEstimatorViewModel_Factory(cancelBsServiceProvider, serviceProvider);
        billsharkSubmenuViewModelProvider = new BsServiceRequestsViewModel_Factory(navMenuTileFactoryProvider, gridMenuServiceProvider, billSharkServiceProvider,
                linkageServiceProvider, savingsEstimatorProvider, serviceProvider, cmsCacheProvider, userSessionProvider);
        bsMemberServiceProvider = new BsMemberService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        registerViewModelProvider = new BsRegisterViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, cmsCacheProvider, bsMemberServiceProvider,
                linkageServiceProvider, userSessionProvider);
        bsRegisterServiceProvider = new BsServiceRequestsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        bsRegisterDataProvider = new BsServiceRequestViewModel_Factory(navMenuTileFactoryProvider, bsRegisterServiceProvider, cmsCacheProvider);
        serviceRequestDataProvider = new BsStageDetailsViewModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        serviceRequestsViewModelProvider = new CancelBsService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // serviceRequestDataProvider holds the BsStageDetailsViewModel factory and
        // serviceRequestsViewModelProvider holds the CancelBsService factory. Both feed this
        // ServiceRequestViewModel factory.
        serviceRequestViewModelProvider = new ServiceRequestViewModel_Factory(navMenuTileFactoryProvider, serviceRequestDataProvider, serviceRequestsViewModelProvider, cmsCacheProvider);
        billerFieldsServiceProvider = new BillerFieldsModel_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        billerFieldsViewModelProvider = new BillerFieldsViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, billerFieldsServiceProvider);
        gimbalInfoProvider = new BillSharkService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // DataModule is wired like the ViewModels, from the tile factory, two payment services,
        // the service on the line above, the flow model and the cache. It gets its own key in the
        // map below.
        dataModuleProvider = new DataModule_Factory(navMenuTileFactoryProvider, attachPaymentProvider, getPaymentsProvider, gimbalInfoProvider, serviceProvider, cmsCacheProvider);
        bsMenuViewModelProvider = new MenuViewModel2_Factory(navMenuTileFactoryProvider, serviceProvider, cmsCacheProvider);
        bsNotificationServiceProvider = new SavingsEstimateController_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // Six inputs, including savingsEstimatorProvider, so this factory and the
        // BsServiceRequestsViewModel factory take the same unmemoized estimator factory.
        negotiateBillViewModelProvider = new NegotiateBillViewModel_Factory(navMenuTileFactoryProvider, serviceProvider, cmsCacheProvider, savingsEstimatorProvider,
                linkageServiceProvider, bsNotificationServiceProvider);
        bsSupportTicketProvider = new BsSupportTicketService_Factory(apiUrlsProvider, userSessionProvider, contextProvider, postmanRepositoryProvider);
        // The last factory wired. Every field that the map below reads has now been assigned.
        supportTicketViewModelProvider = new BsSupportTicketViewModel_Factory(navMenuTileFactoryProvider, cmsCacheProvider, bsSupportTicketProvider);

        // The 45 passed here equals the number of puts below. Keep the two in step when adding or
        // removing an entry. LinkedHashMap keeps insertion order. A second put for the same class
        // replaces the first provider, so each key must appear once.
        LinkedHashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(45);
        // requireNonNull with the message "provider" catches a field that is still null when the
        // map is filled. That would happen if its assignment were moved below this point.
        Objects.requireNonNull(badgesViewModelProvider, "provider");
        map.put(BadgesViewModel.class, badgesViewModelProvider);
        // Entries backed by a shared InstanceHolder factory are put directly, with no null check;
        // the same holds for the two near the end.
        map.put(TermsViewModel.class, TermsViewModel_Factory.InstanceHolder.INSTANCE);
        map.put(FuelHistoryViewModel.class, FuelHistoryViewModel_Factory.InstanceHolder.INSTANCE);
        Objects.requireNonNull(clockProvider, "provider");
        // The RedeemedTransactionsViewModel key maps to clockProvider.
        map.put(RedeemedTransactionsViewModel.class, clockProvider);
        Objects.requireNonNull(earnedTransactionsViewModelProvider, "provider");
        map.put(EarnedTransactionsViewModel.class, earnedTransactionsViewModelProvider);
        Objects.requireNonNull(merchantListViewModelProvider, "provider");
        map.put(MerchantListViewModel.class, merchantListViewModelProvider);
        Objects.requireNonNull(redemptionViewModelProvider, "provider");
        map.put(RedemptionViewModel.class, redemptionViewModelProvider);
        Objects.requireNonNull(merchantProvider, "provider");
        map.put(MerchantNotificationViewModel.class, merchantProvider);
        Objects.requireNonNull(savingsCalcViewModelProvider, "provider");
        map.put(SavingsCalcVm.class, savingsCalcViewModelProvider);
        Objects.requireNonNull(postmanMocksViewModelProvider, "provider");
        map.put(PostmanMocksVm.class, postmanMocksViewModelProvider);
        Objects.requireNonNull(discountListViewModelProvider, "provider");
        // Match each key to a field by the field's declared Provider type. Here
        // discountListViewModelProvider is the field that supplies ProviderListViewModel.
        map.put(ProviderListViewModel.class, discountListViewModelProvider);
        Objects.requireNonNull(fuelHistoryViewModelProvider, "provider");
        // Backed by fuelHistoryProvider's own cached FuelTransactionsService, not the one used by
        // the earned-transactions data source.
        map.put(FuelTransactionsViewModel.class, fuelHistoryViewModelProvider);
        Objects.requireNonNull(menuViewModelProvider, "provider");
        map.put(MerchantListViewModel2.class, menuViewModelProvider);
        Objects.requireNonNull(wrappingProvider, "provider");
        map.put(MenuViewModel.class, wrappingProvider);
        Objects.requireNonNull(notificationPrefsViewModelProvider, "provider");
        map.put(NotificationPrefsViewModel.class, notificationPrefsViewModelProvider);
        Objects.requireNonNull(dataSourceFactoryProvider, "provider");
        map.put(BenefitWebViewViewModel.class, dataSourceFactoryProvider);
        Objects.requireNonNull(menuViewModelProvider2, "provider");
        map.put(BadgesViewModel2.class, menuViewModelProvider2);
        Objects.requireNonNull(offerHolderProvider, "provider");
        map.put(ReferMerchantViewModel.class, offerHolderProvider);
        Objects.requireNonNull(authManagerHelperProvider, "provider");
        map.put(PayigyWebViewViewModel.class, authManagerHelperProvider);
        Objects.requireNonNull(loginViewModelProvider, "provider");
        map.put(LoginViewModel.class, loginViewModelProvider);
        Objects.requireNonNull(biometricHelperProvider, "provider");
        map.put(ActivationViewModel.class, biometricHelperProvider);
        Objects.requireNonNull(forgotPasswordHelperProvider, "provider");
        map.put(ForgotPasswordViewModel.class, forgotPasswordHelperProvider);
        Objects.requireNonNull(tokenStoreProvider, "provider");
        map.put(IntroViewModel.class, tokenStoreProvider);
        Objects.requireNonNull(updatePasswordViewModelProvider, "provider");
        map.put(UpdatePasswordViewModel.class, updatePasswordViewModelProvider);
        Objects.requireNonNull(benefitsGridProvider, "provider");
        map.put(GridMenuViewModel.class, benefitsGridProvider);
        Objects.requireNonNull(environmentHelperProvider, "provider");
        map.put(EnvironmentViewModel.class, environmentHelperProvider);
        Objects.requireNonNull(merchantDataProvider, "provider");
        map.put(HotelsViewModel.class, merchantDataProvider);
        Objects.requireNonNull(referMerchantServiceProvider, "provider");
        map.put(SubmitRedemptionIssueViewModel.class, referMerchantServiceProvider);
        map.put(ResultViewModel.class, ResultViewModel_Factory.InstanceHolder.INSTANCE);
        map.put(BadgeListViewModel.class, BadgeListViewModel_Factory.InstanceHolder.INSTANCE);
        Objects.requireNonNull(pairProvider, "provider");
        map.put(WebViewViewModel.class, pairProvider);
        Objects.requireNonNull(notificationSettingsProvider, "provider");
        map.put(ContentViewModel.class, notificationSettingsProvider);
        Objects.requireNonNull(billsharkMenuViewModelProvider, "provider");
        map.put(FuelGridMenuViewModel.class, billsharkMenuViewModelProvider);
        Objects.requireNonNull(plaidLinkProvider, "provider");
        map.put(PlaidLinkViewModel.class, plaidLinkProvider);
        Objects.requireNonNull(notificationViewModelProvider, "provider");
        map.put(UpdateNotificationPrefsViewModel.class, notificationViewModelProvider);
        Objects.requireNonNull(paymentsViewModelProvider, "provider");
        map.put(BsPaymentsViewModel.class, paymentsViewModelProvider);
        Objects.requireNonNull(billsharkSubmenuViewModelProvider, "provider");
        map.put(BsServiceRequestsViewModel.class, billsharkSubmenuViewModelProvider);
        Objects.requireNonNull(registerViewModelProvider, "provider");
        map.put(BsRegisterViewModel.class, registerViewModelProvider);
        Objects.requireNonNull(bsRegisterDataProvider, "provider");
        map.put(BsServiceRequestViewModel.class, bsRegisterDataProvider);
        Objects.requireNonNull(serviceRequestViewModelProvider, "provider");
        map.put(ServiceRequestViewModel.class, serviceRequestViewModelProvider);
        Objects.requireNonNull(billerFieldsViewModelProvider, "provider");
        map.put(BillerFieldsViewModel.class, billerFieldsViewModelProvider);
        Objects.requireNonNull(dataModuleProvider, "provider");
        // DataModule sits in the ViewModel map under its own class, like the ViewModel keys around
        // it.
        map.put(DataModule.class, dataModuleProvider);
        Objects.requireNonNull(bsMenuViewModelProvider, "provider");
        map.put(MenuViewModel2.class, bsMenuViewModelProvider);
        Objects.requireNonNull(negotiateBillViewModelProvider, "provider");
        map.put(NegotiateBillViewModel.class, negotiateBillViewModelProvider);
        Objects.requireNonNull(supportTicketViewModelProvider, "provider");
        map.put(BsSupportTicketViewModel.class, supportTicketViewModelProvider);
        // Built only after all 45 puts. An entry must be put into the map above this line to be
        // part of it.
        viewModelProviders = InstanceFactory.create(Collections.unmodifiableMap(map));
        Provider creatorFactory = new ViewModelCreatorFactory_Factory(viewModelProviders);
        // Memoized, so every modelFactory field receives the same creator factory, which reads the
        // map through viewModelProviders.
        viewModelCreatorFactory = !(creatorFactory instanceof DoubleCheck) ? DoubleCheck.provider(creatorFactory) : creatorFactory;
    }

    /**
     * Fills the App's three injected fields: a new dispatcher, the cached manager and a new
     * lifecycle tracker.
     */
    @Override
    public void inject(Object instance) {
        App app = (App) instance;
        // dispatchingInjector() builds a new dispatcher on each call, so the App gets its own
        // instance.
        app.androidInjector = dispatchingInjector();
        app.gimbalIntegration = gimbalManagerProvider.get();
        // Each call constructs a new AppLifecycleTracker around a new ConfigurationService. The
        // four values inside come from memoized providers and the stored context, so repeated
        // calls share them.
        app.appLifecycleTracker = new AppLifecycleTracker(context, new ConfigurationService(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get()));
    }

    /**
     * Builds a new map and a new dispatcher on each call and caches neither. Every injected target
     * therefore gets its own dispatcher, while all of them share the same provider values from the
     * fields.
     */
    public final DispatchingAndroidInjector<Object> dispatchingInjector() {
        // 56 is the number of puts below, so the map is sized for all of them without growing.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(56);
        // Keys are concrete classes. DispatchingAndroidInjector looks up the target's exact
        // runtime class, so a subclass of a listed class needs a key of its own.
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
        // With 56 puts the map is never empty here, so the read-only view is what gets passed on.
        Map injectorFactories = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // There are no string-keyed factories, so every binding goes through the class-keyed map.
        Map stringKeyedFactories = Collections.emptyMap();
        // newInstance creates the dispatcher from the class-keyed map and the empty string-keyed
        // one.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, stringKeyedFactories);
    }

    /**
     * Writes the BaseFragment field set into a BsServiceRequestDetailsFragment. A new injector is
     * made for each create call, so its own state lasts for one injection.
     */
    public final class BsServiceRequestDetailsInjector implements AndroidInjector {
        /**
         * SingleCheck caches the first DialogFactory without locking. Because this wrapper is an
         * instance field, the cache ends with this injector, and a later injection builds a new
         * wrapper.
         */
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsServiceRequestDetailsInjector(BsServiceRequestDetailsFragment fragment, MainActivityProvider marker) {}

        /**
         * Writes eight fields from the component: the creator factory, URLs, preferences, context,
         * dialog factory, a new ThemeHelper, the location tracker and a new dispatcher.
         */
        @Override
        public void inject(Object instance) {
            // The cast to the concrete class rejects a wrong target with ClassCastException. After
            // that, only BaseFragment fields are written through the widened variable.
            BaseFragment fragment = (BsServiceRequestDetailsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // Builds a new ThemeHelper per injection from the stored context and three memoized
            // providers, so the helper object differs per fragment while its inputs are shared.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            // Gives the fragment its own dispatcher over the same 56 class-keyed bindings.
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Turns a target into its injector in three steps: a cast, a null check, then a new
     * BsServiceRequestDetailsInjector.
     */
    public final class BsServiceRequestDetailsInjectorFactory implements AndroidInjector.Factory {
        public BsServiceRequestDetailsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            // A null target passes the cast, so the next line is the one that rejects it, with
            // NullPointerException.
            BsServiceRequestDetailsFragment fragment = (BsServiceRequestDetailsFragment) instance;
            Objects.requireNonNull(fragment);
            // The marker slot receives null. The new injector starts with its own SingleCheck for
            // the dialog factory.
            return new BsServiceRequestDetailsInjector(fragment, null);
        }
    }

    /**
     * Same field set as the details injector, applied to BsCreateServiceRequestFragment. Its
     * SingleCheck below is separate, so the two screens do not share a dialog factory cache.
     */
    public final class BsCreateServiceRequestInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsCreateServiceRequestInjector(BsCreateServiceRequestFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // A target of any other class fails here with ClassCastException, before any field
            // changes.
            BaseFragment fragment = (BsCreateServiceRequestFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // The preferences, session and URLs given to the ThemeHelper come from DoubleCheck
            // providers, so they are the component-wide instances.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Factory for the injector above; every create call returns a new injector.
     */
    public final class BsCreateServiceRequestInjectorFactory implements AndroidInjector.Factory {
        public BsCreateServiceRequestInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsCreateServiceRequestFragment fragment = (BsCreateServiceRequestFragment) instance;
            // Rejects a null target after the cast, since casting null does not throw.
            Objects.requireNonNull(fragment);
            return new BsCreateServiceRequestInjector(fragment, null);
        }
    }

    /**
     * Injects BsNegotiateBillFragment through its BaseFragment fields. modelFactory is the one
     * memoized ViewModelCreatorFactory, so any ViewModel created through it comes from the shared
     * class-keyed map.
     */
    public final class BsNegotiateBillInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsNegotiateBillInjector(BsNegotiateBillFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BsNegotiateBillFragment) instance;
            // viewModelCreatorFactory is assigned last in the constructor, so this read depends on
            // construction having finished.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // locationTrackerProvider is memoized, so this is the same tracker that other screens
            // and the ViewModel factories get.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates a BsNegotiateBillInjector for a BsNegotiateBillFragment target.
     */
    public final class BsNegotiateBillInjectorFactory implements AndroidInjector.Factory {
        public BsNegotiateBillInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsNegotiateBillFragment fragment = (BsNegotiateBillFragment) instance;
            // Throws NullPointerException for a null target; the cast before it lets null through.
            Objects.requireNonNull(fragment);
            return new BsNegotiateBillInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for BsNegotiationCompleteFragment, with the same order of assignments
     * as the other Bs fragment injectors.
     */
    public final class BsNegotiationCompleteInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsNegotiationCompleteInjector(BsNegotiationCompleteFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BsNegotiationCompleteFragment) instance;
            // The creator factory is one memoized object, so this fragment and the others hold the
            // same reference.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            // The first get() on this injector's SingleCheck creates the DialogFactory. With one
            // call per inject, each injection gets the result of its own new wrapper.
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the completion injector. A new one per call means a new SingleCheck per injected
     * fragment.
     */
    public final class BsNegotiationCompleteInjectorFactory implements AndroidInjector.Factory {
        public BsNegotiationCompleteInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsNegotiationCompleteFragment fragment = (BsNegotiationCompleteFragment) instance;
            // Null is caught here rather than by the cast.
            Objects.requireNonNull(fragment);
            return new BsNegotiationCompleteInjector(fragment, null);
        }
    }

    /**
     * Injects BsCheckoutPaymentMethodFragment with the BaseFragment fields only; no
     * screen-specific field is set.
     */
    public final class BsCheckoutPaymentMethodInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsCheckoutPaymentMethodInjector(BsCheckoutPaymentMethodFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BsCheckoutPaymentMethodFragment) instance;
            // Reads the memoized ViewModel creator factory shared by all screens.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // Each injection gets a new ThemeHelper, while the URLs, preferences and session
            // inside it are the memoized ones.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Produces the checkout payment method injector for each target handed to create.
     */
    public final class BsCheckoutPaymentMethodInjectorFactory implements AndroidInjector.Factory {
        public BsCheckoutPaymentMethodInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsCheckoutPaymentMethodFragment fragment = (BsCheckoutPaymentMethodFragment) instance;
            // A null fragment fails here with NullPointerException, after the cast has let it
            // through.
            Objects.requireNonNull(fragment);
            return new BsCheckoutPaymentMethodInjector(fragment, null);
        }
    }

    /**
     * Unlike the BaseFragment-typed injectors, this one keeps the concrete BsBillerFieldsFragment
     * type so that it can also set the session field.
     */
    public final class BsBillerFieldsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsBillerFieldsInjector(BsBillerFieldsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Kept as BsBillerFieldsFragment rather than widened, because session is written on
            // the last line.
            BsBillerFieldsFragment fragment = (BsBillerFieldsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The session field gets the memoized UserSession, the same object passed to the
            // ThemeHelper above.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates a BsBillerFieldsInjector. The marker passed on is null, as in the other factories.
     */
    public final class BsBillerFieldsInjectorFactory implements AndroidInjector.Factory {
        public BsBillerFieldsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsBillerFieldsFragment fragment = (BsBillerFieldsFragment) instance;
            // Rejects a null target; a wrong type has already failed at the cast.
            Objects.requireNonNull(fragment);
            return new BsBillerFieldsInjector(fragment, null);
        }
    }

    /**
     * Injects BsServiceRequestsFragment through its BaseFragment fields, with the same eight
     * assignments as the details and create-request injectors.
     */
    public final class BsServiceRequestsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsServiceRequestsInjector(BsServiceRequestsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BsServiceRequestsFragment) instance;
            // Shared creator factory, backed by the 45-entry ViewModel map built at the end of the
            // constructor.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized location tracker goes into geoHelper, so this fragment and the
            // ViewModel factories see one tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Hands each service requests target a new injector.
     */
    public final class BsServiceRequestsInjectorFactory implements AndroidInjector.Factory {
        public BsServiceRequestsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsServiceRequestsFragment fragment = (BsServiceRequestsFragment) instance;
            // Null check after the cast, which lets null pass.
            Objects.requireNonNull(fragment);
            return new BsServiceRequestsInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for BsRegisterFragment; its ThemeHelper and dispatcher are new
     * objects per injection.
     */
    public final class BsRegisterInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsRegisterInjector(BsRegisterFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BsRegisterFragment) instance;
            // The memoized creator factory, shared by every screen.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            // A new dispatcher over the 56 class-keyed screen providers.
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the register injector for a BsRegisterFragment target.
     */
    public final class BsRegisterInjectorFactory implements AndroidInjector.Factory {
        public BsRegisterInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsRegisterFragment fragment = (BsRegisterFragment) instance;
            // A null target stops here with NullPointerException.
            Objects.requireNonNull(fragment);
            return new BsRegisterInjector(fragment, null);
        }
    }

    /**
     * Sets the BaseFragment fields and the session on the grid menu fragment named in the cast.
     * The variable keeps the concrete type so that the extra field can be written.
     */
    public final class BillsharkGridMenuInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BillsharkGridMenuInjector(BillsharkGridMenuFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // The concrete variable type is what allows the session assignment at the end.
            BillsharkGridMenuFragment fragment = (BillsharkGridMenuFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // Stores the memoized UserSession, the same instance the ThemeHelper received above.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the grid menu injector for its fragment class.
     */
    public final class BillsharkGridMenuInjectorFactory implements AndroidInjector.Factory {
        public BillsharkGridMenuInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BillsharkGridMenuFragment fragment = (BillsharkGridMenuFragment) instance;
            // Rejects null after the cast.
            Objects.requireNonNull(fragment);
            return new BillsharkGridMenuInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for BsPaymentMethodsFragment. The payment ViewModel wiring lives in
     * the constructor, and this injector only passes the creator factory.
     */
    public final class BsPaymentMethodsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BsPaymentMethodsInjector(BsPaymentMethodsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BsPaymentMethodsFragment) instance;
            // All payment-related ViewModels reach the fragment through this one shared creator
            // factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The same memoized tracker every geoHelper receives.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Factory for the payment methods injector.
     */
    public final class BsPaymentMethodsInjectorFactory implements AndroidInjector.Factory {
        public BsPaymentMethodsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BsPaymentMethodsFragment fragment = (BsPaymentMethodsFragment) instance;
            // Null check that the preceding cast cannot provide.
            Objects.requireNonNull(fragment);
            return new BsPaymentMethodsInjector(fragment, null);
        }
    }

    /**
     * Writes only the eight BaseFragment fields. The injection ends after the dispatcher and reads
     * no session.
     */
    public final class PlaidInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public PlaidInjector(PlaidFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (PlaidFragment) instance;
            // The memoized creator factory from the component.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // A new ThemeHelper over the shared preferences, session and URLs.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates an injector for this fragment class, with a null marker.
     */
    public final class PlaidInjectorFactory implements AndroidInjector.Factory {
        public PlaidInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PlaidFragment fragment = (PlaidFragment) instance;
            // A null fragment is rejected here.
            Objects.requireNonNull(fragment);
            return new PlaidInjector(fragment, null);
        }
    }

    /**
     * Like the grid menu injector, this keeps FuelGridMenuFragment's concrete type and also sets
     * its session field.
     */
    public final class FuelGridMenuInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public FuelGridMenuInjector(FuelGridMenuFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type kept so that session can be assigned below.
            FuelGridMenuFragment fragment = (FuelGridMenuFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The cached UserSession; FuelGridMenuViewModel's factory is handed the same session
            // provider.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the fuel grid menu injector.
     */
    public final class FuelGridMenuInjectorFactory implements AndroidInjector.Factory {
        public FuelGridMenuInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FuelGridMenuFragment fragment = (FuelGridMenuFragment) instance;
            // NullPointerException for a null target.
            Objects.requireNonNull(fragment);
            return new FuelGridMenuInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for CustomTileWebViewFragment, with no screen-specific additions.
     */
    public final class CustomTileWebViewInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public CustomTileWebViewInjector(CustomTileWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (CustomTileWebViewFragment) instance;
            // Shared creator factory; the fragment gets no ViewModel factory of its own.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            // A new dispatcher, built by walking all 56 bindings again.
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the custom tile web view injector.
     */
    public final class CustomTileWebViewInjectorFactory implements AndroidInjector.Factory {
        public CustomTileWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            CustomTileWebViewFragment fragment = (CustomTileWebViewFragment) instance;
            // Null is stopped here rather than at the cast.
            Objects.requireNonNull(fragment);
            return new CustomTileWebViewInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for WebViewFragment. WebViewViewModel in the map is backed by a
     * shared static factory.
     */
    public final class WebViewInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public WebViewInjector(WebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (WebViewFragment) instance;
            // The memoized creator factory that resolves ViewModels through the class-keyed map.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // A new ThemeHelper built for this fragment alone.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the web view injector, a new one per target.
     */
    public final class WebViewInjectorFactory implements AndroidInjector.Factory {
        public WebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            WebViewFragment fragment = (WebViewFragment) instance;
            // Throws for a null fragment.
            Objects.requireNonNull(fragment);
            return new WebViewInjector(fragment, null);
        }
    }

    /**
     * Writes the eight BaseFragment fields into TermsFragment and ends after the dispatcher, with
     * no session read.
     */
    public final class TermsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public TermsInjector(TermsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (TermsFragment) instance;
            // Shared creator factory; TermsViewModel's map entry comes from a static factory
            // instance.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized location tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the terms injector.
     */
    public final class TermsInjectorFactory implements AndroidInjector.Factory {
        public TermsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            TermsFragment fragment = (TermsFragment) instance;
            // Null check following the cast.
            Objects.requireNonNull(fragment);
            return new TermsInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for PayigyWebViewFragment. It ends after the dispatcher, like the
     * terms injector.
     */
    public final class PayigyWebViewInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public PayigyWebViewInjector(PayigyWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (PayigyWebViewFragment) instance;
            // The creator factory, whose map holds PayigyWebViewViewModel over the second
            // AuthManager factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // A new ThemeHelper per injection.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the web view injector for this fragment.
     */
    public final class PayigyWebViewInjectorFactory implements AndroidInjector.Factory {
        public PayigyWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PayigyWebViewFragment fragment = (PayigyWebViewFragment) instance;
            // A null target fails here.
            Objects.requireNonNull(fragment);
            return new PayigyWebViewInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for SalesDemoLoginSettingsFragment; no login-specific field is
     * written.
     */
    public final class SalesDemoLoginSettingsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SalesDemoLoginSettingsInjector(SalesDemoLoginSettingsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (SalesDemoLoginSettingsFragment) instance;
            // Memoized creator factory shared with the other screens.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached location tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the sales demo login settings injector.
     */
    public final class SalesDemoLoginSettingsInjectorFactory implements AndroidInjector.Factory {
        public SalesDemoLoginSettingsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SalesDemoLoginSettingsFragment fragment = (SalesDemoLoginSettingsFragment) instance;
            // Rejects a null fragment.
            Objects.requireNonNull(fragment);
            return new SalesDemoLoginSettingsInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for SalesDemoBenefitSettingsFragment; it matches the login settings
     * injector field for field.
     */
    public final class SalesDemoBenefitSettingsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SalesDemoBenefitSettingsInjector(SalesDemoBenefitSettingsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (SalesDemoBenefitSettingsFragment) instance;
            // The same creator factory every screen receives.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // A new ThemeHelper over the shared URLs, preferences and session.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the sales demo benefit settings injector.
     */
    public final class SalesDemoBenefitSettingsInjectorFactory implements AndroidInjector.Factory {
        public SalesDemoBenefitSettingsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SalesDemoBenefitSettingsFragment fragment = (SalesDemoBenefitSettingsFragment) instance;
            // NullPointerException for a null target.
            Objects.requireNonNull(fragment);
            return new SalesDemoBenefitSettingsInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for HotelsWebViewFragment. HotelsViewModel in the map takes the
     * session and location tracker providers.
     */
    public final class HotelsWebViewInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public HotelsWebViewInjector(HotelsWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (HotelsWebViewFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker, which is also the one HotelsViewModel's factory holds.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the hotels web view injector.
     */
    public final class HotelsWebViewInjectorFactory implements AndroidInjector.Factory {
        public HotelsWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            HotelsWebViewFragment fragment = (HotelsWebViewFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new HotelsWebViewInjector(fragment, null);
        }
    }

    /**
     * Keeps the concrete BadgesFragTwo type so that, after the BaseFragment fields, it can give
     * the fragment a new BadgesAdapter.
     */
    public final class BadgesFragTwoInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BadgesFragTwoInjector(BadgesFragTwo fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete variable type, needed for the badgesAdapter assignment at the end.
            BadgesFragTwo fragment = (BadgesFragTwo) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // A new adapter per injection; nothing in the component holds or shares it.
            fragment.badgesAdapter = new BadgesAdapter();
        }
    }

    /**
     * Creates the BadgesFragTwo injector.
     */
    public final class BadgesFragTwoInjectorFactory implements AndroidInjector.Factory {
        public BadgesFragTwoInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BadgesFragTwo fragment = (BadgesFragTwo) instance;
            // Rejects null after the cast.
            Objects.requireNonNull(fragment);
            return new BadgesFragTwoInjector(fragment, null);
        }
    }

    /**
     * Same steps as the BadgesFragTwo injector, for BadgesFrag: the BaseFragment fields plus a new
     * BadgesAdapter.
     */
    public final class BadgesFragInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BadgesFragInjector(BadgesFrag fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type kept for badgesAdapter.
            BadgesFrag fragment = (BadgesFrag) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // Each injection builds its own adapter instance.
            fragment.badgesAdapter = new BadgesAdapter();
        }
    }

    /**
     * Creates the BadgesFrag injector.
     */
    public final class BadgesFragInjectorFactory implements AndroidInjector.Factory {
        public BadgesFragInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BadgesFrag fragment = (BadgesFrag) instance;
            // A null fragment is rejected here.
            Objects.requireNonNull(fragment);
            return new BadgesFragInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for ChangePasswordFragment. UpdatePasswordViewModel in the map
     * depends on preferences and the password update controller factory.
     */
    public final class ChangePasswordInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ChangePasswordInjector(ChangePasswordFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (ChangePasswordFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the change password injector.
     */
    public final class ChangePasswordInjectorFactory implements AndroidInjector.Factory {
        public ChangePasswordInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
            // NullPointerException for a null target.
            Objects.requireNonNull(fragment);
            return new ChangePasswordInjector(fragment, null);
        }
    }

    /**
     * Writes the eight BaseFragment fields into IntroFragment and reads no session.
     */
    public final class IntroInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public IntroInjector(IntroFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (IntroFragment) instance;
            // The creator factory; IntroViewModel in the map depends only on preferences.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached location tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the intro injector.
     */
    public final class IntroInjectorFactory implements AndroidInjector.Factory {
        public IntroInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            IntroFragment fragment = (IntroFragment) instance;
            // Null check following the cast.
            Objects.requireNonNull(fragment);
            return new IntroInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for ActivationPhoneFragment, with no session read, like the other
     * activation injectors.
     */
    public final class ActivationPhoneInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ActivationPhoneInjector(ActivationPhoneFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (ActivationPhoneFragment) instance;
            // Shared creator factory, whose map holds ActivationViewModel over the activation
            // repository factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the activation phone injector.
     */
    public final class ActivationPhoneInjectorFactory implements AndroidInjector.Factory {
        public ActivationPhoneInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ActivationPhoneFragment fragment = (ActivationPhoneFragment) instance;
            // Rejects a null target.
            Objects.requireNonNull(fragment);
            return new ActivationPhoneInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for ActivationZipFragment, the same steps as the phone step injector.
     */
    public final class ActivationZipInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ActivationZipInjector(ActivationZipFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (ActivationZipFragment) instance;
            // The shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            // A new ThemeHelper for this fragment.
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the activation ZIP injector.
     */
    public final class ActivationZipInjectorFactory implements AndroidInjector.Factory {
        public ActivationZipInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ActivationZipFragment fragment = (ActivationZipFragment) instance;
            // NullPointerException on null.
            Objects.requireNonNull(fragment);
            return new ActivationZipInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for ActivationPersonalInfoFragment; no session is read.
     */
    public final class ActivationPersonalInfoInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ActivationPersonalInfoInjector(ActivationPersonalInfoFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (ActivationPersonalInfoFragment) instance;
            // The memoized creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached location tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the personal info injector.
     */
    public final class ActivationPersonalInfoInjectorFactory implements AndroidInjector.Factory {
        public ActivationPersonalInfoInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ActivationPersonalInfoFragment fragment = (ActivationPersonalInfoFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new ActivationPersonalInfoInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for ForgotPasswordFragment. ForgotPasswordViewModel in the map is
     * built over the PasswordService factory.
     */
    public final class ForgotPasswordInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ForgotPasswordInjector(ForgotPasswordFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (ForgotPasswordFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the forgot password injector.
     */
    public final class ForgotPasswordInjectorFactory implements AndroidInjector.Factory {
        public ForgotPasswordInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) instance;
            // Rejects a null fragment.
            Objects.requireNonNull(fragment);
            return new ForgotPasswordInjector(fragment, null);
        }
    }

    /**
     * Keeps LoginFragment's concrete type and, beyond the BaseFragment fields, sets the session
     * and a new BiometricPreferences.
     */
    public final class LoginInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public LoginInjector(LoginFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, needed for the session and biometricUtils assignments.
            LoginFragment fragment = (LoginFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The memoized UserSession, shared with the ThemeHelper and with LoginViewModel's
            // factory.
            fragment.session = userSessionProvider.get();
            // A new BiometricPreferences per injection, wrapping the one memoized
            // SharedPreferences.
            fragment.biometricUtils = new BiometricPreferences(sharedPreferencesProvider.get());
        }
    }

    /**
     * Creates the login injector.
     */
    public final class LoginInjectorFactory implements AndroidInjector.Factory {
        public LoginInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            // NullPointerException for a null target.
            Objects.requireNonNull(fragment);
            return new LoginInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for GridMenuFragment. GridMenuViewModel in the map takes the grid
     * menu service, preferences and session.
     */
    public final class GridMenuInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public GridMenuInjector(GridMenuFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (GridMenuFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the grid menu injector.
     */
    public final class GridMenuInjectorFactory implements AndroidInjector.Factory {
        public GridMenuInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            GridMenuFragment fragment = (GridMenuFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new GridMenuInjector(fragment, null);
        }
    }

    /**
     * Keeps HomeFragment's concrete type so that the session field can be set after the
     * BaseFragment fields.
     */
    public final class HomeInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public HomeInjector(HomeFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete variable type, used for the session assignment.
            HomeFragment fragment = (HomeFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The memoized session.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the home injector.
     */
    public final class HomeInjectorFactory implements AndroidInjector.Factory {
        public HomeInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            // Rejects a null fragment.
            Objects.requireNonNull(fragment);
            return new HomeInjector(fragment, null);
        }
    }

    /**
     * Keeps ProviderListFragment's concrete type and sets its session after the BaseFragment
     * fields.
     */
    public final class ProviderListInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ProviderListInjector(ProviderListFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, for the session field.
            ProviderListFragment fragment = (ProviderListFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The shared UserSession, also held by ProviderListViewModel's factory.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the provider list injector.
     */
    public final class ProviderListInjectorFactory implements AndroidInjector.Factory {
        public ProviderListInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ProviderListFragment fragment = (ProviderListFragment) instance;
            // NullPointerException on a null target.
            Objects.requireNonNull(fragment);
            return new ProviderListInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for PostmanMocksFragment. PostmanMocksVm in the map reads the
     * memoized repository built over preferences.
     */
    public final class PostmanMocksInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public PostmanMocksInjector(PostmanMocksFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (PostmanMocksFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the mocks screen injector.
     */
    public final class PostmanMocksInjectorFactory implements AndroidInjector.Factory {
        public PostmanMocksInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            PostmanMocksFragment fragment = (PostmanMocksFragment) instance;
            // Null check following the cast.
            Objects.requireNonNull(fragment);
            return new PostmanMocksInjector(fragment, null);
        }
    }

    /**
     * Keeps AppSettingsFragment's concrete type to add a new BiometricPreferences. Unlike the
     * login injector, it assigns no session field.
     */
    public final class AppSettingsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public AppSettingsInjector(AppSettingsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, needed for biometricUtils.
            AppSettingsFragment fragment = (AppSettingsFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
            // A new BiometricPreferences over the memoized SharedPreferences, the same preferences
            // the settings field received above.
            fragment.biometricUtils = new BiometricPreferences(sharedPreferencesProvider.get());
        }
    }

    /**
     * Creates the app settings injector.
     */
    public final class AppSettingsInjectorFactory implements AndroidInjector.Factory {
        public AppSettingsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            AppSettingsFragment fragment = (AppSettingsFragment) instance;
            // Rejects a null target.
            Objects.requireNonNull(fragment);
            return new AppSettingsInjector(fragment, null);
        }
    }

    /**
     * Keeps ReferMerchantFragment's concrete type and sets its session.
     */
    public final class ReferMerchantInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public ReferMerchantInjector(ReferMerchantFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, for the session assignment.
            ReferMerchantFragment fragment = (ReferMerchantFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The memoized session, also given to ReferMerchantViewModel's factory.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the refer merchant injector.
     */
    public final class ReferMerchantInjectorFactory implements AndroidInjector.Factory {
        public ReferMerchantInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ReferMerchantFragment fragment = (ReferMerchantFragment) instance;
            // NullPointerException for null.
            Objects.requireNonNull(fragment);
            return new ReferMerchantInjector(fragment, null);
        }
    }

    /**
     * Keeps SubmitRedemptionIssueFragment's concrete type and sets its session after the
     * BaseFragment fields.
     */
    public final class SubmitRedemptionIssueInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SubmitRedemptionIssueInjector(SubmitRedemptionIssueFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, for the session field.
            SubmitRedemptionIssueFragment fragment = (SubmitRedemptionIssueFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The shared UserSession.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the redemption issue injector.
     */
    public final class SubmitRedemptionIssueInjectorFactory implements AndroidInjector.Factory {
        public SubmitRedemptionIssueInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SubmitRedemptionIssueFragment fragment = (SubmitRedemptionIssueFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new SubmitRedemptionIssueInjector(fragment, null);
        }
    }

    /**
     * Writes only the BaseFragment fields into MerchantNotificationFragment, with no session read.
     */
    public final class MerchantNotificationInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public MerchantNotificationInjector(MerchantNotificationFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (MerchantNotificationFragment) instance;
            // Shared creator factory, whose map holds MerchantNotificationViewModel.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the merchant notification injector.
     */
    public final class MerchantNotificationInjectorFactory implements AndroidInjector.Factory {
        public MerchantNotificationInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MerchantNotificationFragment fragment = (MerchantNotificationFragment) instance;
            // Rejects a null fragment.
            Objects.requireNonNull(fragment);
            return new MerchantNotificationInjector(fragment, null);
        }
    }

    /**
     * Keeps MerchantListFragment's concrete type and sets its session, on top of the BaseFragment
     * fields.
     */
    public final class MerchantListInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public MerchantListInjector(MerchantListFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, for the session field.
            MerchantListFragment fragment = (MerchantListFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The memoized session, the same one MerchantListViewModel's factory uses.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the merchant list injector.
     */
    public final class MerchantListInjectorFactory implements AndroidInjector.Factory {
        public MerchantListInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MerchantListFragment fragment = (MerchantListFragment) instance;
            // NullPointerException on null.
            Objects.requireNonNull(fragment);
            return new MerchantListInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for BenefitWebViewFragment; BenefitWebViewViewModel in the map uses
     * the first AuthManager factory.
     */
    public final class BenefitWebViewInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BenefitWebViewInjector(BenefitWebViewFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BenefitWebViewFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the benefit web view injector.
     */
    public final class BenefitWebViewInjectorFactory implements AndroidInjector.Factory {
        public BenefitWebViewInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BenefitWebViewFragment fragment = (BenefitWebViewFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new BenefitWebViewInjector(fragment, null);
        }
    }

    /**
     * Writes only the BaseFragment fields into RedeemedTransactionsFragment, with no session read.
     */
    public final class RedeemedTransactionsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public RedeemedTransactionsInjector(RedeemedTransactionsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (RedeemedTransactionsFragment) instance;
            // Shared creator factory, whose map holds the redeemed ViewModel under clockProvider.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the redeemed transactions injector.
     */
    public final class RedeemedTransactionsInjectorFactory implements AndroidInjector.Factory {
        public RedeemedTransactionsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            RedeemedTransactionsFragment fragment = (RedeemedTransactionsFragment) instance;
            // Rejects a null target.
            Objects.requireNonNull(fragment);
            return new RedeemedTransactionsInjector(fragment, null);
        }
    }

    /**
     * Writes only the BaseFragment fields into EarnedTransactionsFragment.
     */
    public final class EarnedTransactionsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public EarnedTransactionsInjector(EarnedTransactionsFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (EarnedTransactionsFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the earned transactions injector.
     */
    public final class EarnedTransactionsInjectorFactory implements AndroidInjector.Factory {
        public EarnedTransactionsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            EarnedTransactionsFragment fragment = (EarnedTransactionsFragment) instance;
            // NullPointerException on null.
            Objects.requireNonNull(fragment);
            return new EarnedTransactionsInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for FuelTransactionDetailFragment.
     */
    public final class FuelTransactionDetailInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public FuelTransactionDetailInjector(FuelTransactionDetailFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (FuelTransactionDetailFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the transaction detail injector.
     */
    public final class FuelTransactionDetailInjectorFactory implements AndroidInjector.Factory {
        public FuelTransactionDetailInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FuelTransactionDetailFragment fragment = (FuelTransactionDetailFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new FuelTransactionDetailInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for FuelTransactionFragment.
     */
    public final class FuelTransactionInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public FuelTransactionInjector(FuelTransactionFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (FuelTransactionFragment) instance;
            // Shared creator factory, whose map holds FuelTransactionsViewModel over
            // fuelHistoryProvider.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the fuel transaction injector.
     */
    public final class FuelTransactionInjectorFactory implements AndroidInjector.Factory {
        public FuelTransactionInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            FuelTransactionFragment fragment = (FuelTransactionFragment) instance;
            // Rejects a null target.
            Objects.requireNonNull(fragment);
            return new FuelTransactionInjector(fragment, null);
        }
    }

    /**
     * BaseFragment field set for SavingsCalcFragment. SavingsCalcVm in the map uses the redemption
     * service factory.
     */
    public final class SavingsCalcInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public SavingsCalcInjector(SavingsCalcFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (SavingsCalcFragment) instance;
            // Shared creator factory.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The memoized tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            userSessionProvider.get();
        }
    }

    /**
     * Creates the savings calculator injector.
     */
    public final class SavingsCalcInjectorFactory implements AndroidInjector.Factory {
        public SavingsCalcInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            SavingsCalcFragment fragment = (SavingsCalcFragment) instance;
            // NullPointerException on null.
            Objects.requireNonNull(fragment);
            return new SavingsCalcInjector(fragment, null);
        }
    }

    /**
     * Writes only the BaseFragment fields into BadgesFragment; unlike the BadgesFrag injectors, it
     * sets no adapter.
     */
    public final class BadgesInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BadgesInjector(BadgesFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            BaseFragment fragment = (BadgesFragment) instance;
            // Shared creator factory, whose map holds BadgesViewModel over the badges use case
            // chain.
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            // The cached tracker.
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the badges injector.
     */
    public final class BadgesInjectorFactory implements AndroidInjector.Factory {
        public BadgesInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BadgesFragment fragment = (BadgesFragment) instance;
            // Null check after the cast.
            Objects.requireNonNull(fragment);
            return new BadgesInjector(fragment, null);
        }
    }

    /**
     * Keeps DevInfoFragment's concrete type so that, after the BaseFragment fields, the session
     * can be set.
     */
    public final class DevInfoInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public DevInfoInjector(DevInfoFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // Concrete type, for the session field.
            DevInfoFragment fragment = (DevInfoFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            fragment.androidInjector = dispatchingInjector();
            // The memoized session.
            fragment.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the dev info injector.
     */
    public final class DevInfoInjectorFactory implements AndroidInjector.Factory {
        public DevInfoInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            DevInfoFragment fragment = (DevInfoFragment) instance;
            // Rejects a null target.
            Objects.requireNonNull(fragment);
            return new DevInfoInjector(fragment, null);
        }
    }

    /**
     * Bound to the BaseFragment key itself. It writes the same eight fields as the subclass
     * injectors above.
     */
    public final class BaseFragmentInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public BaseFragmentInjector(BaseFragment fragment, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            // No narrower cast here, so any BaseFragment passes.
            BaseFragment fragment = (BaseFragment) instance;
            fragment.modelFactory = viewModelCreatorFactory.get();
            fragment.urls = apiUrlsProvider.get();
            fragment.settings = sharedPreferencesProvider.get();
            fragment.appContext = context;
            fragment.dialogUtil = dialogUtilProvider.get();
            fragment.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            fragment.geoHelper = locationTrackerProvider.get();
            // A new dispatcher over the 56 bindings.
            fragment.androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the BaseFragment injector.
     */
    public final class BaseFragmentInjectorFactory implements AndroidInjector.Factory {
        public BaseFragmentInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            BaseFragment fragment = (BaseFragment) instance;
            // NullPointerException for null.
            Objects.requireNonNull(fragment);
            return new BaseFragmentInjector(fragment, null);
        }
    }

    /**
     * Lighter than the fragment injectors: it has no dialog factory provider, and it sets only the
     * dispatcher, the context and the preferences.
     */
    public final class ErrorDialogInjector implements AndroidInjector {
        /**
         * Takes just the fragment and no marker parameter.
         */
        public ErrorDialogInjector(ErrorDialogFragment fragment) {}

        @Override
        public void inject(Object instance) {
            ErrorDialogFragment fragment = (ErrorDialogFragment) instance;
            fragment.androidInjector = dispatchingInjector();
            fragment.appContext = context;
            // The memoized SharedPreferences, the same object every settings field receives.
            fragment.settings = sharedPreferencesProvider.get();
        }
    }

    /**
     * Creates the error dialog injector.
     */
    public final class ErrorDialogInjectorFactory implements AndroidInjector.Factory {
        public ErrorDialogInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            ErrorDialogFragment fragment = (ErrorDialogFragment) instance;
            Objects.requireNonNull(fragment);
            // The injector's constructor takes only the fragment, so no null marker is passed.
            return new ErrorDialogInjector(fragment);
        }
    }

    /**
     * For the upgrade completion Activity: it sets the dispatcher, a cached DialogFactory, a new
     * SampleMemberUpgradeController and the session.
     */
    public final class UpgradeCompletedInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeCompletedInjector(UpgradeCompletedActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            UpgradeCompletedActivity activity = (UpgradeCompletedActivity) instance;
            activity.androidInjector = dispatchingInjector();
            // appSettings receives the DialogFactory from this injector's SingleCheck, not a
            // preferences object.
            activity.appSettings = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            // A new controller per injection, built from the shared URLs, session, context and
            // repository.
            activity.sampleMemberUpgradeService = new SampleMemberUpgradeController(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            // The memoized UserSession, the same one passed to the controller.
            activity.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the upgrade completion injector.
     */
    public final class UpgradeCompletedInjectorFactory implements AndroidInjector.Factory {
        public UpgradeCompletedInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            UpgradeCompletedActivity activity = (UpgradeCompletedActivity) instance;
            // Null check after the cast.
            Objects.requireNonNull(activity);
            return new UpgradeCompletedInjector(activity, null);
        }
    }

    /**
     * Upgrade details Activity: besides the upgrade controller, it builds a
     * SampleMemberController, and it stores the DialogFactory in dialogUtil rather than
     * appSettings.
     */
    public final class UpgradeDetailsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeDetailsInjector(UpgradeDetailsActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            UpgradeDetailsActivity activity = (UpgradeDetailsActivity) instance;
            activity.androidInjector = dispatchingInjector();
            activity.dialogUtil = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            // A new upgrade controller per injection, over the memoized URLs, session and
            // repository.
            activity.sampleMemberUpgradeService = new SampleMemberUpgradeController(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            // The member controller takes the same four inputs plus the memoized preferences as
            // its fifth.
            activity.memberService = new SampleMemberController(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get(),
                    sharedPreferencesProvider.get());
            // The shared session, the same object both controllers received.
            activity.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the upgrade details injector.
     */
    public final class UpgradeDetailsInjectorFactory implements AndroidInjector.Factory {
        public UpgradeDetailsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            UpgradeDetailsActivity activity = (UpgradeDetailsActivity) instance;
            // Rejects a null Activity.
            Objects.requireNonNull(activity);
            return new UpgradeDetailsInjector(activity, null);
        }
    }

    /**
     * Upgrade compliance Activity: it sets the context through a setter, and otherwise follows the
     * completion injector.
     */
    public final class UpgradeComplianceInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeComplianceInjector(UpgradeComplianceActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            UpgradeComplianceActivity activity = (UpgradeComplianceActivity) instance;
            activity.androidInjector = dispatchingInjector();
            // Context goes in through setAppContext, not by a field assignment as in the other
            // injectors.
            activity.setAppContext(context);
            activity.appSettings = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            // A new upgrade controller per injection.
            activity.sampleMemberUpgradeService = new SampleMemberUpgradeController(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            activity.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the compliance injector.
     */
    public final class UpgradeComplianceInjectorFactory implements AndroidInjector.Factory {
        public UpgradeComplianceInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            UpgradeComplianceActivity activity = (UpgradeComplianceActivity) instance;
            // NullPointerException on null.
            Objects.requireNonNull(activity);
            return new UpgradeComplianceInjector(activity, null);
        }
    }

    /**
     * Main upgrade Activity: it sets the dispatcher, the DialogFactory in appSettings, a new
     * upgrade controller and the session.
     */
    public final class UpgradeInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public UpgradeInjector(UpgradeActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            UpgradeActivity activity = (UpgradeActivity) instance;
            activity.androidInjector = dispatchingInjector();
            // The DialogFactory cached by this injector's SingleCheck.
            activity.appSettings = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
            // Built new for each injection from memoized inputs.
            activity.sampleMemberUpgradeService = new SampleMemberUpgradeController(apiUrlsProvider.get(), userSessionProvider.get(), context, postmanRepositoryProvider.get());
            activity.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the upgrade injector.
     */
    public final class UpgradeInjectorFactory implements AndroidInjector.Factory {
        public UpgradeInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            UpgradeActivity activity = (UpgradeActivity) instance;
            // Null check after the cast.
            Objects.requireNonNull(activity);
            return new UpgradeInjector(activity, null);
        }
    }

    /**
     * Sets only the dispatcher. It holds no dialog factory provider and takes no marker.
     */
    public final class UpgradeLearnMoreInjector implements AndroidInjector {
        public UpgradeLearnMoreInjector(UpgradeLearnMoreActivity activity) {}

        @Override
        public void inject(Object instance) {
            ((UpgradeLearnMoreActivity) instance).androidInjector = dispatchingInjector();
        }
    }

    /**
     * Creates the learn-more injector.
     */
    public final class UpgradeLearnMoreInjectorFactory implements AndroidInjector.Factory {
        public UpgradeLearnMoreInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            UpgradeLearnMoreActivity activity = (UpgradeLearnMoreActivity) instance;
            Objects.requireNonNull(activity);
            // The injector's constructor takes the Activity alone.
            return new UpgradeLearnMoreInjector(activity);
        }
    }

    /**
     * Web Activity: it sets the dispatcher and the dialog factory and nothing else.
     */
    public final class WebActivityInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public WebActivityInjector(WebActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            WebActivity activity = (WebActivity) instance;
            activity.androidInjector = dispatchingInjector();
            // The DialogFactory from this injector's SingleCheck.
            activity.dialogUtil = dialogUtilProvider.get();
            sharedPreferencesProvider.get();
        }
    }

    /**
     * Creates the web Activity injector.
     */
    public final class WebActivityInjectorFactory implements AndroidInjector.Factory {
        public WebActivityInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            WebActivity activity = (WebActivity) instance;
            // Rejects a null Activity.
            Objects.requireNonNull(activity);
            return new WebActivityInjector(activity, null);
        }
    }

    /**
     * Sets only geoHelper. No dispatcher is assigned to this target.
     */
    public final class MapDisplayInjector implements AndroidInjector {
        public MapDisplayInjector(MapDisplay display) {}

        @Override
        public void inject(Object instance) {
            ((MapDisplay) instance).geoHelper = locationTrackerProvider.get();
        }
    }

    /**
     * Creates the injector for a MapDisplay.
     */
    public final class MapDisplayInjectorFactory implements AndroidInjector.Factory {
        public MapDisplayInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MapDisplay display = (MapDisplay) instance;
            Objects.requireNonNull(display);
            // The injector's constructor takes the display alone, with no marker.
            return new MapDisplayInjector(display);
        }
    }

    /**
     * Activity-level set for discount details: dispatcher, creator factory, context, dialog
     * factory, preferences, session and a new ThemeHelper, with no location tracker.
     */
    public final class DiscountDetailsInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public DiscountDetailsInjector(DiscountDetailsActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            DiscountDetailsActivity activity = (DiscountDetailsActivity) instance;
            activity.androidInjector = dispatchingInjector();
            // The same memoized creator factory the fragments get.
            activity.modelFactory = viewModelCreatorFactory.get();
            activity.appContext = context;
            apiUrlsProvider.get();
            activity.dialogUtil = dialogUtilProvider.get();
            activity.settings = sharedPreferencesProvider.get();
            activity.session = userSessionProvider.get();
            // A new ThemeHelper, built after the session field is set, from the same memoized
            // providers.
            activity.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
        }
    }

    /**
     * Creates the discount details injector.
     */
    public final class DiscountDetailsInjectorFactory implements AndroidInjector.Factory {
        public DiscountDetailsInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            DiscountDetailsActivity activity = (DiscountDetailsActivity) instance;
            // NullPointerException for a null Activity.
            Objects.requireNonNull(activity);
            return new DiscountDetailsInjector(activity, null);
        }
    }

    /**
     * Full Activity-level set for MainActivity: dispatcher, creator factory, context, location
     * tracker, a new ThemeHelper, dialog factory, preferences and session.
     */
    public final class MainActivityInjector implements AndroidInjector {
        public Provider<DialogFactory> dialogUtilProvider = SingleCheck.provider(DialogFactory_Factory.InstanceHolder.INSTANCE);

        public MainActivityInjector(MainActivity activity, MainActivityProvider marker) {}

        @Override
        public void inject(Object instance) {
            MainActivity activity = (MainActivity) instance;
            activity.androidInjector = dispatchingInjector();
            // One creator factory, shared with every fragment injected under this Activity.
            activity.modelFactory = viewModelCreatorFactory.get();
            activity.appContext = context;
            // The memoized tracker, also read by the fragment injectors and the merchant and tile
            // factories.
            activity.geoHelper = locationTrackerProvider.get();
            activity.uiUtil = new ThemeHelper(context, sharedPreferencesProvider.get(), userSessionProvider.get(), apiUrlsProvider.get());
            activity.dialogUtil = dialogUtilProvider.get();
            activity.settings = sharedPreferencesProvider.get();
            // The memoized session, the same object inside the ThemeHelper above.
            activity.session = userSessionProvider.get();
        }
    }

    /**
     * Creates the MainActivity injector.
     */
    public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        public MainActivityInjectorFactory(MainActivityProvider marker) {}

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity activity = (MainActivity) instance;
            // Rejects a null Activity after the cast.
            Objects.requireNonNull(activity);
            return new MainActivityInjector(activity, null);
        }
    }
}
