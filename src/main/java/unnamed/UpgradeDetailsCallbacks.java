/*
 * Handles the upgrade controller's verification callbacks for UpgradeDetailsActivity. On success
 * it fills three headings and the continue button's label from the CMS content and shows the
 * button but leaves it disabled. It then asks the activity's upgrade service for the form
 * configuration for the activity's group id. On error it shows a dialog built from the error
 * response. The activity's groupId and sampleMemberUpgradeService fields must be set before a
 * success arrives, or an uninitialized-property exception is thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;
import android.widget.TextView;

import com.GalneVio.R;
import com.galnevio.features.account.upgrade.presentation.UpgradeDetailsActivity;

public final class UpgradeDetailsCallbacks implements SampleMemberUpgradeController.VerificationListener {
   public final UpgradeDetailsActivity activity;

   @Override
   public void onVerificationResult(CmsContent cms) {
      Intrinsics.checkNotNullParameter(cms, "cms");
      TextView heading = (TextView)this.activity.findCachedView(R.id.firstHeading);
      Intrinsics.checkNotNullExpressionValue(heading, "firstHeading");
      heading.setText(cms.getHeadline());
      heading = (TextView)this.activity.findCachedView(R.id.secondHeading);
      Intrinsics.checkNotNullExpressionValue(heading, "secondHeading");
      heading.setText(cms.getIntroduction());
      heading = (TextView)this.activity.findCachedView(R.id.thirdHeading);
      Intrinsics.checkNotNullExpressionValue(heading, "thirdHeading");
      heading.setText(cms.getAdditionalInfoMessage());
      Button continueButton = (Button)this.activity.findCachedView(R.id.upgradeContinueBtn);
      Intrinsics.checkNotNullExpressionValue(continueButton, "upgradeContinueBtn");
      continueButton.setText(cms.getButtonText());
      continueButton = (Button)this.activity.findCachedView(R.id.upgradeContinueBtn);
      Intrinsics.checkNotNullExpressionValue(continueButton, "upgradeContinueBtn");
      // 0 is View.VISIBLE.
      continueButton.setVisibility(0);
      continueButton = (Button)this.activity.findCachedView(R.id.upgradeContinueBtn);
      Intrinsics.checkNotNullExpressionValue(continueButton, "upgradeContinueBtn");
      // The button is visible but not enabled when this callback returns.
      continueButton.setEnabled(false);
      String groupId = this.activity.groupId;
      if (groupId == null) {
         Intrinsics.throwUninitializedPropertyAccessException("groupId");
         // Not reached, because the helper above always throws, and it ends the branch for the
         // compiler.
         throw null;
      }

      FormConfigurationRequest formConfigRequest = new FormConfigurationRequest(groupId);
      SampleMemberUpgradeController upgradeService = this.activity.sampleMemberUpgradeService;
      if (upgradeService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sampleMemberUpgradeService");
         throw null;
      }

      upgradeService.getUpgradeSampleMemberFormConfiguration(formConfigRequest);
   }

   @Override
   public void onError(ErrorResponse errorResponse) {
      Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
      // Uses the activity's dialog helper and context, so the activity must still be usable when
      // the error arrives.
      this.activity.getDialogUtil().show(this.activity.getContext(), new ErrorInfo(errorResponse, null, null, null, null, null, 62));
   }

   public UpgradeDetailsCallbacks(UpgradeDetailsActivity activity) {
      this.activity = activity;
   }
}
