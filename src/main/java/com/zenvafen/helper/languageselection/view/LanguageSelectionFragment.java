/*
 * Runs a screen for picking a source ("from") and target ("to") language, acting as the passive
 * view of an MVP presenter that drives it. The fragment must be built through create: onCreate
 * builds the list adapters, onCreateView binds the views and sends header clicks to the presenter,
 * and onActivityCreated starts the presenter with the language index and section. The presenter
 * then calls back to highlight the active side, fill the list, update header flags and names,
 * scroll, and run the swap animation. List taps go back to the presenter, and finished selections
 * go to the host activity through LanguageSelectionFragmentListener. List tooltips are shown after
 * layout, and the last tooltip manager is held weakly so it can be dismissed when the view is
 * destroyed.
 */
package com.zenvafen.helper.languageselection.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.extensions.ActivityUtilKt;
import com.sellevex.helper.tooltips.TooltipCounter;
import com.sellevex.helper.tooltips.TooltipHook;
import com.sellevex.helper.tooltips.TooltipRepository;
import com.sellevex.helper.tooltips.manager.TooltipManager;
import com.sellevex.helper.tooltips.manager.TooltipManagerInList;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.zenvafen.helper.R;
import com.zenvafen.helper.R2;
import com.zenvafen.helper.languageselection.LanguageSelectionInjector;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.adapter.AllLanguagesAdapter;
import com.zenvafen.helper.languageselection.view.adapter.LanguagesAdapter;
import com.zenvafen.helper.languageselection.view.adapter.RecentLanguageAdapter;
import com.zenvafen.helper.tooltips.TooltipCounters;
import com.zenvafen.helper.tooltips.TooltipHooks;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.utils.ViewUtils;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class LanguageSelectionFragment extends MvpFragment<LanguageSelectionView, LanguageSelectionPresenter> implements LanguageSelectionView, AllLanguagesAdapter.Listener {

	public static final String TAG = "LanguageSelectionFragment";

	private static final String LANGUAGE_INDEX = "LANGUAGE_INDEX";
	private static final String SECTION = "SECTION";
	private static final String SHOW_SECOND_LANGUAGE = "SHOW_SECOND_LANGUAGE";

	/**
	 * Maps true to the section "v2v" and false to an empty section; onCreate and onCreateView
	 * treat any non-empty section as voice-to-voice mode.
	 */
	public static LanguageSelectionFragment create(
			int languageIndex, boolean inVoiceToVoiceSection, boolean showSecondLanguage) {
		return create(languageIndex, inVoiceToVoiceSection?"v2v":"", showSecondLanguage);
	}

	/**
	 * All three keys are always put here, which is what onCreateView checks for before inflating.
	 */
	public static LanguageSelectionFragment create(
			int languageIndex, String section, boolean showSecondLanguage) {
		Bundle arguments = new Bundle();
		arguments.putInt(LANGUAGE_INDEX, languageIndex);
		arguments.putString(SECTION, section);
		arguments.putBoolean(SHOW_SECOND_LANGUAGE, showSecondLanguage);

		LanguageSelectionFragment fragment = new LanguageSelectionFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@BindView(R2.id.from_language_indicator) View fromLanguageIndicator;
	@BindView(R2.id.to_language_indicator) View toLanguageIndicator;
	@BindView(R2.id.from_language_layout) View fromLanguageLayout;
	@BindView(R2.id.to_language_layout) View toLanguageLayout;
	@BindView(R2.id.from_language_text_view) TextView fromLanguageTextView;
	@BindView(R2.id.to_language_text_view) TextView toLanguageTextView;
	@BindView(R2.id.all_language_recycler_view) RecyclerView allLanguageRecyclerView;
	@BindView(R2.id.swap_images) ImageView swapImageView;
	@BindView(R2.id.from_language_flag) ImageView fromFlagImageView;
	@BindView(R2.id.to_language_flag) ImageView toFlagImageView;

	/**
	 * Set when a swap starts and cleared only when the fade-in ends, so taps during a running swap
	 * are ignored.
	 */
	private boolean playingAnimation;

	/**
	 * Set in onAttach and cleared in onDetach, which is why every use checks for null.
	 */
	private LanguageSelectionFragmentListener listener;

	private AllLanguagesAdapter mAllLanguagesAdapter;
	private  RecentLanguageAdapter recentLanguageAdapter;
	/**
	 * Wraps the all-languages and recent-languages adapters; it is the only adapter set on the
	 * RecyclerView.
	 */
	private LanguagesAdapter mLanguageAdapter;

	/**
	 * Computed in onCreate and again in onCreateView from the same SECTION argument.
	 */
	private boolean mInVoiceToVoie;

	/**
	 * Weak so this fragment does not keep the tooltip manager alive; read only in onDestroyView to
	 * dismiss it.
	 */
	private WeakReference<TooltipManager> wTooltipManager;

	@Override
	public LanguageSelectionPresenter createPresenter() {
		// The Application must implement LanguageSelectionInjector, or this cast throws
		// ClassCastException.
		return ((LanguageSelectionInjector)getActivity().getApplication()).getLanguageSelectionPresenter();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Adapters are built here, before onCreateView, because onCreateView attaches
		// mLanguageAdapter to the list.
		recentLanguageAdapter = new RecentLanguageAdapter(this, ActivityUtilKt.screenInch(getActivity()));
		Bundle arguments = getArguments();
		String section = arguments != null ? arguments.getString(SECTION) : null;
		// Null-safe here, while onCreateView calls isEmpty on the section directly after checking
		// that the key exists.
		mInVoiceToVoie = section != null && !section.isEmpty();
		mAllLanguagesAdapter = new AllLanguagesAdapter(this,false, mInVoiceToVoie);
		mAllLanguagesAdapter.setEnableGeoDetect(true);
		mLanguageAdapter = new LanguagesAdapter(mAllLanguagesAdapter, recentLanguageAdapter);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Observable.just(getArguments())
				.subscribe(arguments -> {
					int languageIndex = arguments.getInt(LANGUAGE_INDEX);
					// The "v2v" default is used when the key is missing or its value is null, so a
					// null section reaches the presenter as voice-to-voice.
					String section = arguments.getString(SECTION, "v2v");

					// Pairs the index and section and starts the presenter once; an error here is
					// only logged at verbose level.
					Observable.zip(
							Observable.just(languageIndex),
							Observable.just(section),
							Pair::new)
							.subscribe(pair -> presenter.start(pair.first, pair.second), e-> Timber.v("PAIR"));

				}, Throwable::printStackTrace);

		// When false, the swap button and the "to" side are hidden, leaving only the "from" side.
		boolean showSecondLanguage = getArguments().getBoolean(SHOW_SECOND_LANGUAGE);
		swapImageView.setVisibility(showSecondLanguage ? View.VISIBLE : View.GONE);
		toLanguageLayout.setVisibility(showSecondLanguage ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDestroy() {
		// The presenter is told first, while the fragment is still fully alive.
		presenter.onDestroy();
		super.onDestroy();
	}

	@Override
	public void initAllLanguagesAdapter(boolean premiumState) {
		mAllLanguagesAdapter.setIsPremium(premiumState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		Bundle arguments = getArguments();
		boolean hasNecesaryArguments = false;
		if (arguments != null) {
			hasNecesaryArguments = arguments.containsKey(LANGUAGE_INDEX) &&
					arguments.containsKey(SECTION) &&
					arguments.containsKey(SHOW_SECOND_LANGUAGE);
		}

		// If any of the three keys is missing, the fragment cannot be shown and creation fails
		// with IllegalArgumentException.
		if (hasNecesaryArguments) {

			String section = getArguments().getString(SECTION);
			mInVoiceToVoie = section.isEmpty() ? false : true;

			View baseView = inflater.inflate(R.layout.fragment_generic_language_selection, container, false);
			// Fills the @BindView fields; the click listeners below and every later view method
			// depend on this.
			ButterKnife.bind(this, baseView);

			fromLanguageLayout.setOnClickListener(view -> presenter.onClickedFromLanguage());
			toLanguageLayout.setOnClickListener(view -> presenter.onClickedToLanguage());
			swapImageView.setOnClickListener(view -> presenter.onClickedSwapLanguages());
			allLanguageRecyclerView.setAdapter(mLanguageAdapter);

			return baseView;
		} else {
			throw new IllegalArgumentException("No ha indicado los parámetros necesarios. " +
					"Llame al método create(int, boolean, boolean)");
		}
	}


	@Override
	public void onDestroyView() {
		// Dismisses a tooltip still on screen before its anchor row is torn down.
		if (wTooltipManager != null) {
			TooltipManager tooltipManager = wTooltipManager.get();
			if (tooltipManager != null) tooltipManager.dismissTooltip();
		}
		super.onDestroyView();
	}

	@Override
	public void askForLocalizedLanguage(){
		// Hands the location permission check to the dispatcher instead of asking directly.
		LanguageSelectionFragmentPermissionsDispatcher.onLocationPermissionGrantedWithPermissionCheck(this);
	}

	@Override
	public void updateLocalizedLanguage(boolean showOptionLocated, String language, int languageIndex) {
		mAllLanguagesAdapter.setGeoData(showOptionLocated, language, languageIndex);
	}

	/**
	 * Package-private with no caller in this class; it only logs and forwards the grant to the
	 * presenter.
	 */
	void onLocationPermissionGranted() {
		Timber.i("Concedido permiso de localizacion");
		presenter.onLocationPermissionGranted();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only the request code and grant results are forwarded; the permission names are not.
		LanguageSelectionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * Package-private with no caller in this class; it logs the denial and tells the presenter.
	 */
	void showDeniedPermission(){
		Timber.w("Rechazado permiso de localizacion");
		presenter.onLocationPermissionDenied();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = (LanguageSelectionFragmentListener)activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void showFromLanguage() {
		showLanguage(fromLanguageIndicator, toLanguageIndicator, fromLanguageTextView, toLanguageTextView);
	}

	@Override
	public void showToLanguage() {
		showLanguage(toLanguageIndicator, fromLanguageIndicator, toLanguageTextView, fromLanguageTextView);
	}

	/**
	 * Over 300 ms, the unselected indicator slides 100 px down linearly and the selected one
	 * returns to 0 with a fast-out-slow-in curve. The colour and bold swap goes through
	 * runOnUiThread, which does nothing while detached.
	 */
	public void showLanguage(View showIndicator, View hidenIndicator, TextView showText, TextView hiddenText) {
		float translation = 100.0f;
		long duration = 300L;

		hidenIndicator
                .animate()
                .translationY(translation)
				.setDuration(duration)
                .setInterpolator(new LinearInterpolator())
                .start();
		showIndicator
                .animate()
                .translationY(0)
                .setDuration(duration)
                .setInterpolator(new FastOutSlowInInterpolator())
                .start();

		runOnUiThread(() -> {
			showText.setTextColor(getResources().getColor(R.color.helper_lib_v2_switch_language_selected));
			showText.setTypeface(null, Typeface.BOLD);

			hiddenText.setTextColor(getResources().getColor(R.color.helper_lib_v2_switch_language_text));
			hiddenText.setTypeface(null, Typeface.NORMAL);

		});
	}

	@Override
	public void showAllLanguages(List<ExtendedLocale> extendedLocales) {
		showAllLanguages(extendedLocales, false);
	}

	@Override
	public void showAllLanguages(List<ExtendedLocale> extendedLocales, boolean forceMoveTop) {
		// Drops the auto-detect entry and, for a locale in voice-to-voice mode, drops it unless it
		// supports voice-to-voice; a locale not in that mode is kept whatever its support.
		LinkedList<ExtendedLocale> validLocales = new LinkedList<>();
		for (ExtendedLocale locale : extendedLocales) {
			if (!locale.isAuto() && (!locale.isInVoiceToVoiceMode() || locale.isSupportVoiceToVoice())) {
				validLocales.add(locale);
			}
		}

		mLanguageAdapter.setLocales(validLocales, forceMoveTop);
		// Posted so tooltips are tried after the new rows are laid out; before that,
		// findViewByPosition would find no row.
		allLanguageRecyclerView.post(() -> tryShowingTooltips());
	}

	/**
	 * Tries the auto-detect tooltip first and the located-language tooltip only if that was not
	 * shown, so each call shows at most one.
	 */
	private void tryShowingTooltips() {
		TooltipRepository tooltipRepository = presenter.getTooltipRepository();
		if (tooltipRepository != null) {
			int indexOfLanguageAuto = mLanguageAdapter.getIndexOfLanguageAuto();
			boolean showedAuto = callTooltipFromLanguage(tooltipRepository, TooltipHooks.INSTANCE.getTOOLTIP_LANGUAGE_AUTO(), indexOfLanguageAuto);

			if (!showedAuto) {
				int indexOfLanguageLocated = mLanguageAdapter.getIndexOfLanguageLocated();
				callTooltipFromLanguage(tooltipRepository, TooltipHooks.INSTANCE.getTOOLTIP_LANGUAGE_LOCATED(), indexOfLanguageLocated);
			}
		}
	}

	/**
	 * Returns true only when the index is non-negative, the row is on screen and has a flag image,
	 * a context exists, and the repository reports the tooltip shown.
	 */
	private boolean callTooltipFromLanguage(TooltipRepository tooltipRepository, TooltipHook hookToShow, int index) {
		if (index >= 0) {
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) allLanguageRecyclerView.getLayoutManager();
			View childView = linearLayoutManager.findViewByPosition(index);
			if (childView != null) {
				childView = childView.findViewById(R.id.language_flag_image_view);
			}

			if (childView != null) {
				TooltipManagerInList tooltipManagerInList = new TooltipManagerInList(childView, index) {
					@Override
					public void scrollToPosition(int index) {
						// A negative first index makes scrollToPosition fall through to the
						// second, so this scrolls to the tooltip's row alone.
						Pair<Integer, Integer> childsToScroll = new Pair<>(-1, index);
						LanguageSelectionFragment.this.scrollToPosition(childsToScroll, allLanguageRecyclerView);
					}
				};

				// Replaced even if the tooltip ends up not shown, so onDestroyView dismisses the
				// most recent manager.
				wTooltipManager = new WeakReference<>(tooltipManagerInList);
				Context context = getContext();
				if (context != null) {
					return tooltipRepository.tryShowTooltip(context, hookToShow, tooltipManagerInList);
				}
			}
		}
		return false;
	}

	@Override
	public void updateRecentLanguages(List<ExtendedLocale> recentLanguages) {
		recentLanguageAdapter.setExtendedLocales(recentLanguages);
	}

	@Override
	public void setEnableAutoDetect(boolean enable) {
		mAllLanguagesAdapter.setEnableAutoDetect(enable);
	}

	@Override
	public void setEnableGeoLocated(boolean enable) {
		mAllLanguagesAdapter.setEnableGeoDetect(enable);
	}

	@Override
	public void searchLanguage(@NonNull String word) {
		presenter.onSearchedLanguages(word);
	}

	@Override
	public void selectLanguage(ExtendedLocale locale) {
		presenter.onSelectedLanguage(locale);
	}

	@Override
	public void onAutoDetectClick() {
		presenter.onSelectedAuto();

		increaseCounter(TooltipCounters.INSTANCE.getCOUNTER_LANGUAGE_AUTO());
	}

	@Override
	public void onExtendedLocaleClick(ExtendedLocale locale) {
		presenter.onSelectedLanguage(locale);
	}

	@Override
	public void onGeoDetectClick() {
		presenter.onSelectedGeo();

		increaseCounter(TooltipCounters.INSTANCE.getCOUNTER_LANGUAGE_LOCATED());
	}

	/**
	 * With no repository, the click still goes to the presenter but the counter is not increased.
	 */
	private void increaseCounter(TooltipCounter counter) {
		TooltipRepository tooltipRepository = presenter.getTooltipRepository();
		if (tooltipRepository != null) {
			tooltipRepository.increaseCounter(counter);
		}
	}

	@Override
	public void updateFromLanguage(ExtendedLocale language, boolean finishSelection, boolean animationScroll) {
		// A null language leaves the header unchanged, but the listener below is still told when
		// finishSelection is true.
		if (language != null) {
			fromFlagImageView.setImageResource(language.getFlagId());
			fromLanguageTextView.setText(language.getDisplayLanguage());
			if (animationScroll) {
				updateFromOrToLanguage(language);
			}
		}
		if (listener != null && finishSelection) {
			listener.onSelectedFromLanguage();
		}
	}

	@Override
	public void updateToLanguage(ExtendedLocale language, boolean finishSelection, boolean animationScroll){
		if (language != null) {
			toFlagImageView.setImageResource(language.getFlagId());
			toLanguageTextView.setText(language.getDisplayLanguage());
			if (animationScroll) {
				updateFromOrToLanguage(language);
			}
		}
		if (listener != null && finishSelection) {
			listener.onSelectedToLanguage();
		}
	}

	/**
	 * selectedLocale gives a pair of list positions, or null, which makes scrollToPosition do
	 * nothing.
	 */
	private void updateFromOrToLanguage(ExtendedLocale locale) {
		Pair<Integer, Integer> extendedLocaleIndexes = null;
		extendedLocaleIndexes = mLanguageAdapter.selectedLocale(locale);

		scrollToPosition(extendedLocaleIndexes, allLanguageRecyclerView);
	}

	/**
	 * Skips scrolling if either non-negative index is already visible; otherwise it brings the
	 * first index, or the second if the first is negative, to the top. Example: pair (-1, 12) with
	 * rows 3 to 9 visible scrolls to row 12; pair (-1, 5) does nothing.
	 */
	private void scrollToPosition(Pair<Integer, Integer> childsToScroll, RecyclerView recyclerView) {
		if (childsToScroll == null) {
			return;
		}

		LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		if (!needScroll(childsToScroll.first, linearLayoutManager)
				|| !needScroll(childsToScroll.second, linearLayoutManager)) {
			// A pair where both indexes are negative passes this check but reaches no scroll,
			// since the chosen index stays negative.
			return;
		}

		int index = childsToScroll.first;
		if (index < 0) {
			index = childsToScroll.second;
		}

		if (index >= 0) {
			linearLayoutManager.scrollToPositionWithOffset(index, 0);
		}
	}

	/**
	 * A negative index counts as needing a scroll so that it never blocks the other index.
	 * Visibility uses the first partly visible row and the last fully visible row: with rows 4 to
	 * 9, index 10 needs a scroll and index 6 does not. With no layout manager, a non-negative
	 * index never needs one.
	 */
	private boolean needScroll(int index, LinearLayoutManager linearLayoutManager) {
		if (index < 0) {
			return true;
		}
		if (linearLayoutManager != null) {
			int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
			if (firstVisibleItem != RecyclerView.NO_POSITION && firstVisibleItem > index) {
				return true;
			}
			int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
			if (lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem < index) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void finishSearch() {
		if (listener != null) {
			listener.finishSearch();
		}
	}

	/*******************
	 * ANIMATION
	 *******************/

	@Override
	public void playSwapAnimation() {

		// The order matters: rotate the arrow, fade both sides out, swap in the presenter while
		// hidden, fade back in, then clear the flag.
		if (!playingAnimation) {

			playingAnimation = true;

			// Lanzo la animación de la flecha sola
			playRotateSwapAnimation();

			// Prearo el fin de la animación
			Runnable dismissAnimationFlag = () -> playingAnimation = false;

			// Lanzos las animaciones indicando qué hacer al terminar
			Runnable animationRunnable = () -> {
				presenter.onSwappedLanguages();
				playFadeIn(dismissAnimationFlag);
			};
			playFadeOutAnimation(animationRunnable);
		}
	}

	private void playRotateSwapAnimation() {
		int toAngle = 180;
		// rotationBy adds to the current angle, so each swap turns the arrow another half turn.
		swapImageView.animate().rotationBy(toAngle).setDuration(250L).start();
	}

	/**
	 * The end listener sits on the animation started on toLanguageLayout, so that view's fade-out
	 * end is what runs the callback.
	 */
	private void playFadeOutAnimation(Runnable runnable) {

		Animation fromAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_left);
		fromAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				runnable.run();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		Animation toAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_move_right);

		fromLanguageLayout.startAnimation(toAnimation);
		toLanguageLayout.startAnimation(fromAnimation);
	}

	/**
	 * setAnimation only attaches the animations; they play when the layouts are drawn after being
	 * made visible below. The callback runs when the "from" side finishes.
	 */
	private void playFadeIn(Runnable runnable) {

		Animation fromAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_left);
		fromAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				runnable.run();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		Animation toAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_move_right);

		fromLanguageLayout.setAnimation(fromAnimation);
		toLanguageLayout.setAnimation(toAnimation);

		fromLanguageLayout.setVisibility(View.VISIBLE);
		toLanguageLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void finishLanguageSelection() {
		if (listener != null) {
			listener.finishLanguageSelection();
		}
	}

	@Override
	public void youCantSelectAuto() {
		// Tells the user that auto-detect cannot be chosen here.
		Toast.makeText(getActivity(), getString(R.string.select_autodetect), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void goPremium() {
		// Skipped while detached, since the presenter needs an activity to show the premium
		// banner.
		FragmentActivity activity = getActivity();
		if (activity != null) {
			presenter.showPremiumBanner(activity);
		}
	}

	@Override
	public void showTooltipForBackButton(Toolbar toolbar) {
		// Finds the toolbar's navigation button by comparing each ImageButton's drawable with the
		// navigation icon by identity, then shows the tooltip below it.
		int count = toolbar.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = toolbar.getChildAt(i);
			if (v instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) v;
				if (imageButton.getDrawable() == toolbar.getNavigationIcon()) {
					ViewUtils.showTooltip(getContext(),
							imageButton,
							R.string.click_to_return,
							Gravity.BOTTOM,
							null);
				}
			}
		}
	}

	@Override
	public void runOnUiThread(Runnable runnable) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(runnable);
		}
	}

	/**
	 * Must be implemented by the host activity, which onAttach casts to this type.
	 */
	public interface LanguageSelectionFragmentListener {

		void onSelectedFromLanguage();

		void onSelectedToLanguage();

		void finishLanguageSelection();

		void finishSearch();

	}
}
