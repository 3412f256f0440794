/*
 * Sends user-behaviour analytics events through a single FirebaseAnalytics instance held by a
 * singleton object. Nearly every method logs one fixed event name, with a VALUE parameter that
 * repeats that name, so each call maps one UI action to one event. openApp differs: it logs the
 * home-page entry, then uses DevicePreference and a Context to add year, month, weekday and hour
 * events only when DevicePreference reports a new period. clickCreateButton and
 * somethingWrongHappened build the event name at runtime by appending a string from the caller.
 */
package com.app.vieutopia.utils

import android.content.Context

import com.app.vieutopia.constants.FirebaseAnalyticsConstants
import com.app.vieutopia.dataLayer.mPreference.DevicePreference
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import java.time.LocalDateTime

/**
 * Holds no state apart from the analytics handle, so code on any screen can call these methods
 * directly without creating an instance.
 */
object FirebaseUserBehaviorUtils {

  /**
   * Every method reads this property at call time, so assigning another FirebaseAnalytics instance
   * redirects all later events. It is first set from Firebase.analytics when the object is first
   * accessed.
   */
  var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

  /**
   * Always logs the home-page event, then up to four period events. Each period check gets a key
   * that identifies the period exactly, while the event name carries only a coarser label. For
   * example, at hour 9 on a Monday in March the event names end in "MARCH", "MONDAY" and "9",
   * while the hour key is the ISO date followed by "9".
   */
  fun openApp(context: Context) {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_HOME_PAGE) {
      param(FirebaseAnalyticsConstants.VALUE, FirebaseAnalyticsConstants.ENTER_HOME_PAGE)
    }

    // 获取当前时间
    val currentDateTime = LocalDateTime.now()
    // The ISO-8601 form yyyy-MM-dd has a fixed length, so appending the hour below cannot make two
    // different date and hour pairs produce the same key.
    val currentDate = currentDateTime.toLocalDate().toString()
    val currentYear = currentDateTime.year.toString()
    // Month and weekday are enum constants, so toString gives upper-case English names such as
    // "MARCH" and "MONDAY" whatever the device locale.
    val currentMonth = currentDateTime.month.toString()
    val currentDayOfWeek = currentDateTime.dayOfWeek.toString()
    // The hour runs from 0 to 23 with no zero padding, so hour 7 becomes "7".
    val currentHour = currentDateTime.hour.toString()

    // The year alone works as a key because a year never comes round again.
    if (DevicePreference.isNotSameYear(context, currentYear)) {
      firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.OPEN_APP_YEAR + currentYear) {
        param(FirebaseAnalyticsConstants.VALUE, currentYear)
      }
    }

    // The year is put in front so that the same month in a later year still counts as new. The
    // event name uses only the month name, so counts for that month add up across years.
    if (DevicePreference.isNotSameMonth(context, currentYear + currentMonth)) {
      firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.OPEN_APP_MONTH + currentMonth) {
        param(FirebaseAnalyticsConstants.VALUE, currentMonth)
      }
    }

    // The check is keyed by the full date, but the event is named by weekday. Opens are therefore
    // detected per calendar day but reported per day of the week.
    if (DevicePreference.isNotSameDay(context, currentDate)) {
      firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.OPEN_APP_DAY + currentDayOfWeek) {
        param(FirebaseAnalyticsConstants.VALUE, currentDayOfWeek)
      }
    }

    // Keyed by date plus hour, so the same hour on a different day still fires a new event.
    if (DevicePreference.isNotSameHour(context, currentDate + currentHour)) {
      firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.OPEN_APP_HOUR + currentHour) {
        param(FirebaseAnalyticsConstants.VALUE, currentHour)
      }
    }
  }

  /**
   * Records acceptance of the Vieutopia notification. Like most methods below, it takes no input,
   * and its VALUE parameter repeats the event name.
   */
  fun openVieutopiaNotification() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.OPEN_VIEUTOPIA_NOTIFICATION) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.OPEN_VIEUTOPIA_NOTIFICATION
      )
    }
  }

  fun refuseVieutopiaNotification() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.REFUSE_VIEUTOPIA_NOTIFICATION) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.REFUSE_VIEUTOPIA_NOTIFICATION
      )
    }
  }

  /**
   * The style is appended to the constant, giving one distinct event per style, and the raw style
   * is also sent as VALUE.
   */
  fun clickCreateButton(style: String) {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.CLICK_CREATE_BUTTON + style) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          style
      )
    }
  }

  fun enterWaitingPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_WAITING_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_WAITING_PAGE
      )
    }
  }

  fun openAIGCNotification() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.OPEN_AIGC_NOTIFICATION) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.OPEN_AIGC_NOTIFICATION
      )
    }
  }

  fun refuseAIGCNotification() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.REFUSE_AIGC_NOTIFICATION) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.REFUSE_AIGC_NOTIFICATION
      )
    }
  }

  fun leaveWaitingPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.LEAVE_WAITING_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.LEAVE_WAITING_PAGE
      )
    }
  }

  fun sendAIGCDoneNotification() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.SNED_AIGC_DONE_NOTIFICATION) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.SNED_AIGC_DONE_NOTIFICATION
      )
    }
  }

  fun comeBackFromAIGCDoneNotification() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.COME_BACK_WAITING_PAGE_BASED_ON_NOTIFICATION) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.COME_BACK_WAITING_PAGE_BASED_ON_NOTIFICATION
      )
    }
  }

  /**
   * As with clickCreateButton, the error text becomes part of the event name and is also sent as
   * VALUE, so each distinct message produces its own event.
   */
  fun somethingWrongHappened(error: String) {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ERROR_HAPPENED + error) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          error
      )
    }
  }

  fun enterResultPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_RESULT_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_RESULT_PAGE
      )
    }
  }

  fun clickShareButton() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.SHARE_AIGC) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.SHARE_AIGC
      )
    }
  }

  fun clickDownloadButton() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.DOWNLOAD_AIGC) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.DOWNLOAD_AIGC
      )
    }
  }

  /**
   * Logs the play-again event. backHomePageByBackIcon logs a separate back-icon variant, so the
   * two ways of returning home can be told apart.
   */
  fun clickHomePageButton() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.PLAY_AGAIN_AIGC) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.PLAY_AGAIN_AIGC
      )
    }
  }

  fun backHomePageByBackIcon() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.PLAY_AGAIN_AIGC_BY_BACK_ICON) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.PLAY_AGAIN_AIGC_BY_BACK_ICON
      )
    }
  }

  fun enterSettingPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_SETTING_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_SETTING_PAGE
      )
    }
  }

  fun enterRecentsPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_RECNETS_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_RECNETS_PAGE
      )
    }
  }

  /**
   * Kept separate from enterResultPage so that result-page visits reached from the recents list
   * can be told apart from other visits.
   */
  fun enterResultsPageFromRecentsPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_RESULT_PAGE_FROM_RECENTS_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_RESULT_PAGE_FROM_RECENTS_PAGE
      )
    }
  }

  fun enterTermsAndConditionsPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_TERMS_AND_CONDITIONS_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_TERMS_AND_CONDITIONS_PAGE
      )
    }
  }

  fun enterPrivacyPolicyPage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_PRIVACY_POLICY_PAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_PRIVACY_POLICY_PAGE
      )
    }
  }

  fun closeDailyImage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.CLOSE_DAILY_IMAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.CLOSE_DAILY_IMAGE
      )
    }
  }

  fun useDailyImage() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.USE_DAILY_IMAGE) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.USE_DAILY_IMAGE
      )
    }
  }

  fun deleteOneRecents() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.DELETE_ONE_RECENTS) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.DELETE_ONE_RECENTS
      )
    }
  }

  /**
   * Kept separate from the daily-image close and use events, this marks reaching the daily image
   * page through settings.
   */
  fun enterImageOfTheDayFromSettings() {
    firebaseAnalytics.logEvent(FirebaseAnalyticsConstants.ENTER_DAILY_IMAGE_PAGE_FROM_SETTINGS) {
      param(
          FirebaseAnalyticsConstants.VALUE,
          FirebaseAnalyticsConstants.ENTER_DAILY_IMAGE_PAGE_FROM_SETTINGS
      )
    }
  }
}
