/*
 * Runs a sign-up wizard inside one activity: each step is a LinearLayout panel, and moving between
 * steps hides one panel and shows the next, while a row of indicator images is repainted to mark
 * finished steps. The first phase goes gender, name, email, password, birthdate and photo. The
 * photo picker's return in onActivityResult opens the last panel, whose start image begins the
 * second phase: relationship option, age group, then body type. Three boolean flags, set by the
 * selection cards, gate the Continue buttons of the second phase. Submit stores a login status
 * through PreferenceHelper and hands over to CallScreenAct.
 */
package com.rentevex.girls.livechat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.rentevex.girls.livechat.f.BannerAdManager;
import com.rentevex.girls.livechat.helper.Constants;
import com.rentevex.girls.livechat.helper.PreferenceHelper;

import java.util.Calendar;

/**
 * Extends PermissionActivity so the photo buttons can call its static hasPermissions check before
 * launching the camera or the gallery.
 */
public class LoginAct extends PermissionActivity {

    LinearLayout bodyTypeView;
    ImageView typeBack, ageBack, longTermCommitment, shortTermRelationship, casualDating, meetNewPeople, dobBack;
    TextView takePhoto, getFromGallery, genderContinue;
    CardView meetCard, casualCard, shortTermCard, longTermCard;
    ImageView firstView, secondView, thirdView, fourView, fiveView, sixView, sevenView, eightView, female, male;
    TextView submit, emailNext, passwordNext, birthdateNext, option1Continue, ageContinue;
    RelativeLayout fitGirl,littleExtraGirl ,thinGirl ,averageGirl ;
    ImageView fitGirlImage,littleExtraGirlImage,thinGirlImage,averageGirlImage;
    String email;
    /**
     * The three selection flags start false and are only ever set to true, so once any card in a
     * group is tapped, that group's Continue stays enabled even after navigating back.
     */
    boolean optionSelected=false;
    boolean ageSelected=false;
    boolean bodyTypeSelected=false;
    RelativeLayout ageGroup1,ageGroup2;
    ImageView age1,age2;
    PreferenceHelper sessionHelper;
    LinearLayout genderAd,nameAd,emailAd,passwordAd,birthAd,photoAd,lastAd;
    LinearLayout option1Ad,option2Ad,option3Ad;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.+[a-zA-Z]+";
    /**
     * The two request codes tell startActivityForResult which picker was launched;
     * onActivityResult does not compare either code or the result code.
     */
    private int cameraRequestCode = 1001;
    private int galleryRequestCode = 1002;



    /**
     * Marking sixView as selected records the photo step as done, and progressView is hidden
     * because the last panel is shown without the step bar; the try block catches any failure
     * while repainting or switching panels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the result, leave the photo step and show the final step.
        try{
            sixView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
            lastView.setVisibility(View.VISIBLE);
            profileView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Visible only while the second-phase panels (option, age, body type) are on screen;
     * startImage shows it, and typeBack and onActivityResult hide it.
     */
    LinearLayout progressView;

    /**
     * Users move between steps only with the back arrows inside each panel.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before setContentView, so the layout is inflated without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Used only by the submit handler to save the login status.
        sessionHelper = new PreferenceHelper(this);

        // Automatic interstitials are turned off here, and the splash is configured with the app's
        // name, logo and portrait orientation.
        StartAppAd.disableAutoInterstitial();
        StartAppAd.showSplash(LoginAct.this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.drawable.logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        genderAd = findViewById(R.id.gender_ad);
        nameAd = findViewById(R.id.name_ad);
        emailAd = findViewById(R.id.email_ad);
        passwordAd = findViewById(R.id.password_ad);
        birthAd = findViewById(R.id.birth_ad);
        photoAd = findViewById(R.id.photo_ad);
        lastAd = findViewById(R.id.last_ad);
        option1Ad = findViewById(R.id.option1_ad);
        option2Ad = findViewById(R.id.option2_ad);
        option3Ad = findViewById(R.id.option3_ad);
        // Each panel gets its own banner container; the managers are created only for their effect
        // and no reference is kept.
        new BannerAdManager(this,genderAd);
        new BannerAdManager(this,nameAd);
        new BannerAdManager(this,emailAd);
        new BannerAdManager(this,passwordAd);
        new BannerAdManager(this,birthAd);
        new BannerAdManager(this,photoAd);
        new BannerAdManager(this,lastAd);
        new BannerAdManager(this,option1Ad);
        new BannerAdManager(this,option2Ad);
        new BannerAdManager(this,option3Ad);

        // The two age-group cards act as a pair: tapping one marks its image selected and the
        // other unselected.
        ageGroup1 = findViewById(R.id.age_group_1);
        ageGroup2 = findViewById(R.id.age_group_2);
        age2 = findViewById(R.id.age_2);
        age1 = findViewById(R.id.age_1);



        fitGirlImage = findViewById(R.id.img_fit_girl);
        littleExtraGirlImage = findViewById(R.id.img_little_extra);
        thinGirlImage = findViewById(R.id.img_thin_girl);
        averageGirlImage = findViewById(R.id.img_average_girl);

        // Step indicators, one per step; each is switched between linearback (pending) and
        // selected_linearback (done) as the user moves forward or back.
        firstView = findViewById(R.id.first_view);
        secondView = findViewById(R.id.second_view);
        thirdView = findViewById(R.id.third_view);
        fourView = findViewById(R.id.four_view);
        fiveView = findViewById(R.id.five_view);
        sixView = findViewById(R.id.six_view);
        sevenView = findViewById(R.id.seven_view);
        eightView = findViewById(R.id.eight_view);
        // Looked up as a local only; no handler in this class repaints it.
        ImageView ninthView = findViewById(R.id.nine_view);
        progressView = findViewById(R.id.progress_view);


        fitGirl = findViewById(R.id.fit_girl);
        averageGirl = findViewById(R.id.average_girl);
        thinGirl = findViewById(R.id.thin_girl);
        littleExtraGirl = findViewById(R.id.little_extra_girl);



        typeBack = findViewById(R.id.type_back);
        ageBack = findViewById(R.id.age_back);
        longTermCommitment = findViewById(R.id.long_term_commitment);
        shortTermRelationship = findViewById(R.id.short_term_relationship);
        casualDating = findViewById(R.id.casual_dating);
        meetNewPeople = findViewById(R.id.meet_new_people);
        dobBack = findViewById(R.id.dob_back);
        takePhoto = findViewById(R.id.take_photo);
        getFromGallery = findViewById(R.id.get_from_gallery);
        meetCard = findViewById(R.id.meet_card);
        casualCard = findViewById(R.id.casual_card);
        shortTermCard = findViewById(R.id.short_term_card);
        longTermCard = findViewById(R.id.long_term_card);
        genderContinue = findViewById(R.id.gender_continue);
        nameBack = findViewById(R.id.name_back);
        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        submit = findViewById(R.id.submit);
        emailBack = findViewById(R.id.email_back);
        passwordBack = findViewById(R.id.password_back);
        nextStep = findViewById(R.id.next_step);
        nameInput = findViewById(R.id.user_name);
        emailInput = findViewById(R.id.email_id);
        passwordNext = findViewById(R.id.password_next);
        birthdateNext = findViewById(R.id.birthdate_next);
        passwordInput = findViewById(R.id.et_password);
        emailNext = findViewById(R.id.email_next);
        startImage = findViewById(R.id.start);
        option1Continue = findViewById(R.id.option1_continue);
        ageContinue = findViewById(R.id.age_continue);
        dateInput = findViewById(R.id.et_date);
        monthInput = findViewById(R.id.et_month);
        yearInput = findViewById(R.id.et_year);
        // Each keystroke is parsed and checked against 1 to 31. Calling setText("") fires
        // onTextChanged again with an empty string, and the length check stops that from being
        // parsed. Typing "3" then "5" gives 35, which clears the field, and a leading "0" is
        // cleared at once because 0 is out of range.
        dateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    int date = Integer.parseInt(s.toString());
                    if(date<=0||date>=32){
                        dateInput.setText("");
                        dateInput.setError("Please Enter Valid Date");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Works the same way as the day field with the range 1 to 12, so typing "1" then "3" gives
        // 13 and clears the field.
        monthInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    int month = Integer.parseInt(s.toString());
                    if(month<=0||month>=13){
                        monthInput.setText("");
                        monthInput.setError("Please Enter Valid Month");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // Rejects any year from the current one onward. Digits typed one at a time build up
        // smaller numbers first, so "1", "19", "199" and "1990" all pass while "2", "20", "203",
        // "2030" are cleared only at the last digit. The age limit is checked later, in
        // birthdateNext.
        yearInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    int year = Integer.parseInt(s.toString());
                    if(year<=0||year>=Calendar.getInstance().get(Calendar.YEAR)){
                        yearInput.setText("");
                        yearInput.setError("Please Enter Valid Year");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Every step panel; exactly one of them is meant to be visible at a time, and each handler
        // below switches the current one off and the next one on.
        genderView = findViewById(R.id.gender_view);
        nameView = findViewById(R.id.name_view);
        emailView = findViewById(R.id.email_view);
        passwordView = findViewById(R.id.password_view);
        birthdateView = findViewById(R.id.birthdate_view);
        profileView = findViewById(R.id.profile_view);
        lastView = findViewById(R.id.last_view);
        option1View = findViewById(R.id.option1_view);
        option2View = findViewById(R.id.option2_view);
        bodyTypeView = findViewById(R.id.bodytype_view);





        // Glide loads the start banner into the image center-cropped, caches it on disk and skips
        // the fade-in.
        Glide.with(LoginAct.this).load(R.drawable.start_banner).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(startImage);

        // Sets ageSelected so ageContinue will proceed; the foreground overlays are the only
        // record of which age group was chosen.
        ageGroup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageSelected=true;
                age1.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                age2.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });
        ageGroup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ageSelected=true;
                age2.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                age1.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });


        // The four relationship cards share one pattern: the tapped card's image gets the selected
        // overlay, the other three get the unselected one, and optionSelected becomes true.
        longTermCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionSelected=true;
                longTermCommitment.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                shortTermRelationship.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                casualDating.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                meetNewPeople.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });

        shortTermCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionSelected=true;
                shortTermRelationship.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                longTermCommitment.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                casualDating.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                meetNewPeople.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });

        // Going back from birthdate to password also repaints the password indicator (fourView) as
        // pending.
        dobBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourView.setBackground((getResources().getDrawable(R.drawable.linearback)));
                birthdateView.setVisibility(View.GONE);
                passwordView.setVisibility(View.VISIBLE);
            }
        });

        casualCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionSelected=true;
                casualDating.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                longTermCommitment.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                shortTermRelationship.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                meetNewPeople.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });

        meetCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionSelected=true;
                meetNewPeople.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                shortTermRelationship.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                casualDating.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                longTermCommitment.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });
        // Going back from name to gender resets both firstView and secondView, so the gender step
        // shows as pending again.
        nameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genderView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.GONE);
                secondView.setBackground((getResources().getDrawable(R.drawable.linearback)));
                firstView.setBackground((getResources().getDrawable(R.drawable.linearback)));

            }
        });
        // Leaves the first second-phase panel for the last panel and hides the step bar, undoing
        // what startImage did.
        typeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option1View.setVisibility(View.GONE);
                lastView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }
        });

        // Going back from email to name resets secondView, the indicator that nextStep set.
        emailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                secondView.setBackground((getResources().getDrawable(R.drawable.linearback)));
            }
        });
        // If storage and camera permissions are both granted, the camera opens, but only when some
        // app can handle the capture intent; otherwise the tap does nothing. Without the
        // permissions a request is made with code 1, and the user must tap again once they are
        // granted.
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                };
                if (PermissionActivity.hasPermissions(LoginAct.this, PERMISSIONS)) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(LoginAct.this.getPackageManager()) != null) {
                        startActivityForResult(takePictureIntent, cameraRequestCode);
                    }
                }
                else {
                    ActivityCompat.requestPermissions(LoginAct.this, PERMISSIONS, 1);
                }
            }
        });
        getFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                };
                if (PermissionActivity.hasPermissions(LoginAct.this, PERMISSIONS)) {
                    Intent photoPickerIntent = new Intent();
                    photoPickerIntent.setType("image/*");
                    photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), galleryRequestCode);
                }
                else {
                    ActivityCompat.requestPermissions(LoginAct.this, PERMISSIONS, 1);
                }

            }
        });
        // Going back from password to email resets thirdView, the indicator that emailNext set.
        passwordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                passwordView.setVisibility(View.GONE);
                emailView.setVisibility(View.VISIBLE);
                thirdView.setBackground((getResources().getDrawable(R.drawable.linearback)));
            }
        });

        // The gender choice is held only in which icon shows the selected state; genderContinue
        // does not check it.
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                male.setImageResource(R.drawable.ic_male_select);
                female.setImageResource(R.drawable.ic_female_unselect);

            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                male.setImageResource(R.drawable.ic_male_unselect);
                female.setImageResource(R.drawable.ic_female_select);

            }
        });
        // Moves on without any selection check, marking the first indicator as done.
        genderContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                firstView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                nameView.setVisibility(View.VISIBLE);
                genderView.setVisibility(View.GONE);
            }
        });
        // The name must have at least two characters; anything shorter leaves the user on the
        // panel without a message.
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameInput.getText().length() > 1) {
                    secondView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                    emailView.setVisibility(View.VISIBLE);
                    nameView.setVisibility(View.GONE);
                }
            }
        });
        emailNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                email = emailInput.getText().toString().trim();
                if(email.matches(emailPattern)){
                    thirdView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                    passwordView.setVisibility(View.VISIBLE);
                    emailView.setVisibility(View.GONE);
                }
                else {
                    Toast.makeText(LoginAct.this, "Please Enter Valid Email Address", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // As with the name, the password must have at least two characters, and a shorter entry is
        // ignored without a message.
        passwordNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordInput.getText().length() > 1) {
                    fourView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                    birthdateView.setVisibility(View.VISIBLE);
                    passwordView.setVisibility(View.GONE);
                }
            }
        });
        // The checks run in order: day 1 to 31, then month 1 to 12, then a positive year with the
        // current year minus it greater than 18. If the current year is Y, then Y-19 passes and
        // Y-18 is rejected. The first failing check decides the toast, and an empty field throws
        // NumberFormatException when parsed.
        birthdateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if ((Integer.valueOf(String.valueOf(dateInput.getText())) > 0&&(Integer.valueOf(String.valueOf(dateInput.getText())) <32))) {
                        if ((Integer.valueOf(String.valueOf(monthInput.getText())) > 0&&(Integer.valueOf(String.valueOf(monthInput.getText())) <13))) {
                            if ((Integer.valueOf(String.valueOf(yearInput.getText())) > 0&&(Calendar.getInstance().get(Calendar.YEAR)-Integer.valueOf(String.valueOf(yearInput.getText())) >18))) {
                                fiveView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                                profileView.setVisibility(View.VISIBLE);
                                birthdateView.setVisibility(View.GONE);
                            }
                            else {
                                Toast.makeText(LoginAct.this, "Please Enter Valid Year", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(LoginAct.this, "Please Enter Valid Month", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(LoginAct.this, "Please Enter Valid Date", Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException e) {
                    // An empty field cannot be parsed.
                    Toast.makeText(LoginAct.this, "Please Enter Valid Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the second phase from the last panel: the step bar and the relationship-option
        // panel appear.
        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setVisibility(View.VISIBLE);
                option1View.setVisibility(View.VISIBLE);
                lastView.setVisibility(View.GONE);
            }
        });

        // Advances only after a relationship card has set optionSelected, marking sevenView as
        // done.
        option1Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(optionSelected){
                    sevenView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                    option2View.setVisibility(View.VISIBLE);
                    option1View.setVisibility(View.GONE);
                }
                else {
                    Toast.makeText(LoginAct.this, "Select category", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Going back from age group to relationship option resets sevenView.
        ageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sevenView.setBackground((getResources().getDrawable(R.drawable.linearback)));
                option2View.setVisibility(View.GONE);
                option1View.setVisibility(View.VISIBLE);
            }
        });

        // Advances only after an age-group card has set ageSelected, marking eightView as done and
        // opening the body-type panel.
        ageContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ageSelected){

                    eightView.setBackground((getResources().getDrawable(R.drawable.selected_linearback)));
                    bodyTypeView.setVisibility(View.VISIBLE);
                    option2View.setVisibility(View.GONE);
                }
                else {
                    Toast.makeText(LoginAct.this, "Select category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The four body-type tiles follow the same pattern as the relationship cards: one selected
        // overlay, three unselected, and bodyTypeSelected becomes true.
        averageGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyTypeSelected=true;
                fitGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                littleExtraGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                thinGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                averageGirlImage.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
            }
        });
        fitGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyTypeSelected=true;
                fitGirlImage.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                littleExtraGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                thinGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                averageGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });
        littleExtraGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyTypeSelected=true;
                fitGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                littleExtraGirlImage.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                thinGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                averageGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });
        thinGirl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyTypeSelected=true;
                fitGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                littleExtraGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
                thinGirlImage.setForeground(getResources().getDrawable(R.drawable.selected_image_overlay));
                averageGirlImage.setForeground(getResources().getDrawable(R.drawable.unselected_image_overlay));
            }
        });

        // Submit needs a body-type choice. It then saves "login" under LOGIN_STATUS_KEY and starts
        // CallScreenAct, and finish() removes this activity from the back stack so Back cannot
        // return to the wizard.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bodyTypeSelected){
                    sessionHelper.putString(Constants.LOGIN_STATUS_KEY,"login");
                    Intent intent = new Intent(LoginAct.this, CallScreenAct.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    Toast.makeText(LoginAct.this, "Select category", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Declared after onCreate, but being fields they are available to every handler; onCreate
     * assigns them before any listener can run.
     */
    LinearLayout genderView, nameView, emailView, passwordView, birthdateView, profileView, lastView, option1View, option2View;

    ImageView nameBack, emailBack, passwordBack;


    ImageView startImage;
    /**
     * The values typed here are read only by the step validators above.
     */
    EditText nameInput, emailInput, passwordInput;
    TextView nextStep;
    EditText dateInput, monthInput, yearInput;




}
