/*
 * Menu entries, each tied to a numeric API value. General content kinds take 3 to 7, and specific
 * benefits and features take 100 to 123. No value repeats, so each number matches at most one
 * entry.
 */
package unnamed

// Menu item types with their numeric API values
enum class MenuItemType(val apiValue: Int) {
    CmsBenefit(3),
    WebLink(4),
    Navigation(5),
    CustomContent(6),
    Cms(7),
    Deals(100),
    OnlineShopping(101),
    CarRental(102),
    Recreation(103),
    Hotels(104),
    ExperianIdentityMonitoring(105),
    PharmacySavings(106),
    EyeCareSavings(107),
    HearingSavings(108),
    FavoriteDeals(109),
    ReferMerchant(110),
    UpgradeToPremium(111),
    Fuel(112),
    FuelTransactionHistory(113),
    LinkWithPlaid(114),
    Billshark(115),
    HealthSavingsCard(116),
    Payigy(117),
    BillsharkNegotiate(118),
    BillsharkCancel(119),
    BillsharkRegister(120),
    BillsharkPaymentMethods(121),
    BillsharkSupport(122),
    BillsharkBillList(123);
}
