/*
 * These tests follow the sponsorship flow from the explore screen, opened with the isEducation
 * extra as the home card sets it, through count, form, summary and result. In the signed-in orphan
 * test, the counts set the monthly total and the continue button, and the education step opens its
 * helper. Only the phone is typed; the summary shows the profile's values. The test then goes from
 * add to basket to the new sponsorship's id and its detail. The guest education test skips
 * counting, checks which errors a bare submit shows, then fills the contact fields, clears the
 * corporate name and picks a school from the suggestions. passBack carries each finished screen's
 * result to its caller.
 */
package org.sytanix.mobilbagis.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.sytanix.mobilbagis.AppTestBase;
import org.sytanix.mobilbagis.R;

/** The sponsorship form, opened from the home card, for orphans or for education. */
public class SponsorshipFormTest extends AppTestBase {

    @Test
    public void anOrphanSponsorshipIsCountedFilledInSentAndListed() {
        signIn();
        // explore(false) opens the orphan variant, which goes through the count screen.
        SponsorshipExploreActivity explore = explore(false);
        explore.findViewById(R.id.btnStart).performClick();
        SponsorshipCountActivity count = next(explore, SponsorshipCountActivity.class);
        // A tap on education before the form data has come waits for it.
        count.findViewById(R.id.ibIncrementEducation).performClick();
        // The decrement undoes the early increment, so the counts are back where they started once
        // the data arrives.
        count.findViewById(R.id.ibDecrementEducation).performClick();
        View total = count.findViewById(R.id.tvTotalPrice);
        // One orphan at ₺ 150 a month gives the first total.
        idleUntil(() -> visibleTexts(total).equals(List.of("Total: ₺ 150 / month")));
        count.findViewById(R.id.ibDecrementSponsorship).performClick();
        // With the orphan count down to 0, continue is disabled.
        assertFalse(count.findViewById(R.id.btnContinue).isEnabled());
        count.findViewById(R.id.ibIncrementEducation).performClick();
        // Raising education opens its helper screen.
        SponsorshipFormHelperActivity helper = next(count, SponsorshipFormHelperActivity.class);
        assertTrue(visibleTexts(helper.findViewById(R.id.tvText)).get(0).startsWith("An education sponsorship pays"));
        count.findViewById(R.id.ibDecrementEducation).performClick();
        count.findViewById(R.id.ibIncrementSponsorship).performClick();
        count.findViewById(R.id.ibIncrementSponsorship).performClick();
        // Education back at 0 and two orphans give 2 × ₺ 150 = ₺ 300.
        assertEquals(List.of("Total: ₺ 300 / month"), visibleTexts(total));
        count.findViewById(R.id.btnContinue).performClick();

        SponsorshipFormActivity form = next(count, SponsorshipFormActivity.class);
        // The orphan form hides the school section.
        assertEquals(View.GONE, form.findViewById(R.id.llSchool).getVisibility());
        // Only the phone is typed; the owner and payer come from the signed-in profile, as the
        // summary shows.
        phone(form).setText("5321112233");
        form.findViewById(R.id.btnNext).performClick();
        SponsorshipFormSummaryActivity summary = next(form, SponsorshipFormSummaryActivity.class);
        List<String> rows = visibleTexts(summary.findViewById(R.id.llContainer));
        // The typed "5321112233" comes out as "+905321112233", and the duration is 12 months.
        assertEquals(List.of("Orphan count", "2", "Sponsorship duration", "12 months", "Owner", "Ayse Demir",
                "Payer name", "Ayse Demir", "Payer phone", "+905321112233"), rows);
        summary.findViewById(R.id.btnNext).performClick();
        SponsorshipFormResultActivity result = next(summary, SponsorshipFormResultActivity.class);
        // Waits for the success text, since the result comes only after idling.
        idleUntil(() -> visibleTexts(result.findViewById(R.id.llSuccess)).contains(
                result.getString(R.string.sponsorship_form_result_activity_success)));
        assertEquals(View.GONE, result.findViewById(R.id.llError).getVisibility());

        // "Add to basket" takes the new sponsorship to the main screen's pay sheet; it is listed.
        result.findViewById(R.id.btnAddBasket).performClick();
        Intent main = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The sponsorship id is the first Integer value among the MainActivity intent's extras,
        // whatever its key.
        int sponsorId = main.getExtras().keySet().stream().map(main.getExtras()::get)
                .filter(value -> value instanceof Integer).mapToInt(value -> (Integer) value).findFirst().getAsInt();
        OrphanActivity list = Robolectric.buildActivity(OrphanActivity.class).setup().get();
        RecyclerView rows2 = list.findViewById(R.id.rvSponsorship);
        idleUntil(() -> visibleTexts(rows2).contains("#" + sponsorId));
        // Its detail names the payer as the form sent them: the owner, with the phone typed.
        DonateCategoriesActivityTest.tapRow(rows2, "#" + sponsorId);
        SponsorshipDetailActivity detail = next(list, SponsorshipDetailActivity.class);
        // The detail shows the typed phone and the profile's email.
        idleUntil(() -> visibleTexts(detail.findViewById(R.id.llDetailContainer)).containsAll(List.of("+905321112233", "ayse@example.org")));
    }

    @Test
    public void aGuestsEducationFormNeedsContactASchoolAndOneOfGroupOrCorporate() {
        // explore(true) is the education variant, and its start button opens the form directly.
        SponsorshipExploreActivity explore = explore(true);
        explore.findViewById(R.id.btnStart).performClick();
        SponsorshipFormActivity form = next(explore, SponsorshipFormActivity.class);
        // The education count starts at 1.
        assertEquals(List.of("1"), visibleTexts(form.findViewById(R.id.tvEduCount)));
        ((EditText) form.findViewById(R.id.actvGroupName)).setText("Office Team");
        ((EditText) form.findViewById(R.id.etCorporateName)).setText("Acme Ltd");
        // Group and corporate are both filled and the contact fields are empty.
        form.findViewById(R.id.btnNext).performClick();
        // School, group and corporate errors all show: no school is chosen, and group and
        // corporate may not both be given.
        for (int error : new int[]{R.id.tvSchoolError, R.id.tvGroupError, R.id.tvCorporateError}) {
            assertEquals(View.VISIBLE, form.findViewById(error).getVisibility());
        }
        // Each contact input layout shows its own tvError.
        for (int input : new int[]{R.id.fullNameInputLayout, R.id.phoneInputLayout, R.id.emailInputLayout}) {
            assertEquals(View.VISIBLE, form.findViewById(input).findViewById(R.id.tvError).getVisibility());
        }
        // The failed submit started nothing.
        assertNull(shadowOf(form).peekNextStartedActivity());

        ((EditText) form.findViewById(R.id.etFullName)).setText("Guest Donor");
        ((EditText) form.findViewById(R.id.etMailAddress)).setText("guest@example.org");
        phone(form).setText("5321112233");
        ((EditText) form.findViewById(R.id.etCorporateName)).setText("");
        // The corporate name was just cleared, which leaves the group as the only one of the two.
        AutoCompleteTextView school = form.findViewById(R.id.atvSchool);
        school.setText("hill");
        // Typing "hill" gives exactly one suggestion once the adapter is set.
        idleUntil(() -> school.getAdapter() != null && school.getAdapter().getCount() == 1);
        assertEquals("Hill Primary School", school.getAdapter().getItem(0).toString());
        school.setListSelection(0);
        // Selecting the first suggestion and completing it acts like a tap on that item.
        school.performCompletion();
        form.findViewById(R.id.btnNext).performClick();
        SponsorshipFormSummaryActivity summary = next(form, SponsorshipFormSummaryActivity.class);
        // The summary names the monthly education sponsorship as its price type.
        assertEquals(summary.getString(R.string.sponsorship_form_summary_activity_monthly_edu_sponsorship),
                ((TextView) summary.findViewById(R.id.tvPriceType)).getText().toString());
        summary.findViewById(R.id.btnNext).performClick();
        SponsorshipFormResultActivity result = next(summary, SponsorshipFormResultActivity.class);
        idleUntil(() -> result.findViewById(R.id.llSuccess).getVisibility() == View.VISIBLE);

        // Back on the result passes RESULT_OK up the chain, so the explore screen closes too.
        result.findViewById(R.id.llBackButton).performClick();
        // Back finishes each screen in turn with RESULT_OK, which reaches the explore screen one
        // step at a time.
        passBack(result, summary);
        passBack(summary, form);
        passBack(form, explore);
        assertTrue(explore.isFinishing());
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void passBack(Activity finished, Activity caller) {
        // The screen must already be finishing before its result can be handed back.
        assertTrue(finished.isFinishing());
        // The finished screen's own intent is used as the request intent, and no result data is
        // sent.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), null);
    }

    /** The screen as the home card opens it. */
    private static SponsorshipExploreActivity explore(boolean education) {
        return Robolectric.buildActivity(SponsorshipExploreActivity.class,
                new Intent(app(), SponsorshipExploreActivity.class).putExtra("isEducation", education)).setup().get();
    }

    /** The seeded profile's number is not a valid mobile number; the user types one. */
    private static EditText phone(SponsorshipFormActivity form) {
        // The phone field sits inside its input layout, so it is found through that layout.
        return form.findViewById(R.id.phoneInputLayout).findViewById(R.id.etPhoneNumber);
    }
}
