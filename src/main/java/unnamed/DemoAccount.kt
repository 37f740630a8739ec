/*
 * Fixed set of demo accounts, each tying a numeric id and team to two string resource IDs and an
 * optional target environment.
 */
package unnamed

import com.GalneVio.R

enum class DemoAccount(
    val id: Int,
    val team: Team,
    val u: Int,
    val p: Int,
    val environment: Environment?
) {
    /**
     * NONE has no environment, and DEV_DEMO_DEFAULT reuses DEV_DEV_DEMO_1's resources and
     * environment but under id 101.
     */
    NONE(0, Team.ALL, R.string.empty_string, R.string.empty_string, null), EXPERIAN_DEMO(1, Team.SALES, R.string.demo_username_1, R.string.demo_password_1, Environment.PROD), DEV_DEV_DEMO_1(100, Team.DEV, R.string.dev_username_100, R.string.dev_password_100, Environment.DEV_DEV), DEV_RELEASE_DEMO_1(110, Team.DEV, R.string.dev_username_110, R.string.dev_password_110, Environment.DEV_RELEASE), DEV_MASTER_DEMO_1(120, Team.DEV, R.string.dev_username_120, R.string.dev_password_120, Environment.DEV_MASTER), DEV_DEMO_DEFAULT(101, Team.DEV, R.string.dev_username_100, R.string.dev_password_100, Environment.DEV_DEV)

}
