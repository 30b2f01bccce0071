package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quabetra.ja.loan.tz.act.ProActivity;
import com.quabetra.ja.loan.tz.view.ButtonC;
import com.quabetra.ja.loan.tz.view.ImageC;
import com.quabetra.ja.loan.tz.view.ViewC;

/**
 * Abstract base that keeps direct references to the views of the layout. A concrete subclass
 * supplies the binding logic and the handler setter.
 */
public abstract class LoanBillBinding extends ViewDataBinding {

  public final ButtonC mSubmitButton;

  public final ViewC mTopBarView;

  public final ViewC mBottomBarView;

  public final TextView mTitleText;

  public final TextView mSubtitleText;

  public final TextView mPriceText;

  public final TextView mAmountText;

  public final ImageView mIconImage;

  public final ViewC mHeaderView;

  public final ViewC mFooterView;

  public final LinearLayout mFirstRowLayout;

  public final LinearLayout mSecondRowLayout;

  public final TextView mLabelText;

  public final ImageC mFirstImage;

  public final ImageC mSecondImage;

  public final TextView mStatusText;

  public final TextView mDetailText;

  public final TextView mNoteText;

  public final TextView mDateText;

  public final TextView mTimeText;

  public final TextView mCodeText;

  public final TextView mAmountValueText;

  public final TextView mRateText;

  public final TextView mTermText;

  public final TextView mFeeText;

  public final TextView mTotalText;

  public final TextView mDueText;

  public final TextView mPenaltyText;

  public final TextView mBalanceText;

  public final TextView mContactText;

  public final TextView mNameText;

  public final TextView mAddressText;

  public final View mDividerView;

  /**
   * Not final, so the handler can be assigned after construction through setHandler.
   */
  public ProActivity.ProActivityHandler mProActivity;

  /**
   * The views arrive in the same order as the fields and are stored exactly as given.
   * _localFieldCount is the number of observable slots the subclass uses, and it is passed
   * unchanged to ViewDataBinding.
   */
  public LoanBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonC mSubmitButton, ViewC mTopBarView, ViewC mBottomBarView, TextView mTitleText,
      TextView mSubtitleText, TextView mPriceText, TextView mAmountText, ImageView mIconImage,
      ViewC mHeaderView, ViewC mFooterView, LinearLayout mFirstRowLayout,
      LinearLayout mSecondRowLayout, TextView mLabelText, ImageC mFirstImage, ImageC mSecondImage,
      TextView mStatusText, TextView mDetailText, TextView mNoteText, TextView mDateText,
      TextView mTimeText, TextView mCodeText, TextView mAmountValueText, TextView mRateText,
      TextView mTermText, TextView mFeeText, TextView mTotalText, TextView mDueText,
      TextView mPenaltyText, TextView mBalanceText, TextView mContactText, TextView mNameText,
      TextView mAddressText, View mDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSubmitButton = mSubmitButton;
    this.mTopBarView = mTopBarView;
    this.mBottomBarView = mBottomBarView;
    this.mTitleText = mTitleText;
    this.mSubtitleText = mSubtitleText;
    this.mPriceText = mPriceText;
    this.mAmountText = mAmountText;
    this.mIconImage = mIconImage;
    this.mHeaderView = mHeaderView;
    this.mFooterView = mFooterView;
    this.mFirstRowLayout = mFirstRowLayout;
    this.mSecondRowLayout = mSecondRowLayout;
    this.mLabelText = mLabelText;
    this.mFirstImage = mFirstImage;
    this.mSecondImage = mSecondImage;
    this.mStatusText = mStatusText;
    this.mDetailText = mDetailText;
    this.mNoteText = mNoteText;
    this.mDateText = mDateText;
    this.mTimeText = mTimeText;
    this.mCodeText = mCodeText;
    this.mAmountValueText = mAmountValueText;
    this.mRateText = mRateText;
    this.mTermText = mTermText;
    this.mFeeText = mFeeText;
    this.mTotalText = mTotalText;
    this.mDueText = mDueText;
    this.mPenaltyText = mPenaltyText;
    this.mBalanceText = mBalanceText;
    this.mContactText = mContactText;
    this.mNameText = mNameText;
    this.mAddressText = mAddressText;
    this.mDividerView = mDividerView;
  }

  /**
   * Declared here so that callers can set the handler without knowing the concrete subclass.
   */
  public abstract void setHandler(ProActivity.ProActivityHandler ProActivity);
}
