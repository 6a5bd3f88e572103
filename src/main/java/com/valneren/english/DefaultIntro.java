/*
 * Runs the first-launch intro as an AppIntro activity: init adds four slides in the order they
 * appear, and the button handler, skip callback and done callback all close the activity through
 * one shared private method.
 */
package com.valneren.english;

import android.os.Bundle;
import android.view.View;

import com.valneren.english.intro.Intro2Fragment;
import com.valneren.english.intro.Intro3Fragment;
import com.valneren.english.intro.Intro4Fragment;
import com.valneren.english.intro.IntroFragment;

public class DefaultIntro extends com.github.paolorotolo.appintro.AppIntro {
    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(new IntroFragment(), getApplicationContext());
        addSlide(new Intro2Fragment(), getApplicationContext());
        addSlide(new Intro3Fragment(), getApplicationContext());
        addSlide(new Intro4Fragment(), getApplicationContext());
    }

    /**
     * getStarted, onSkipPressed() and onDonePressed() all end here, so closing behaviour changes in one place.
     */
    private void finishIntro(){
        finish();
    }

    /**
     * Public with a single View parameter, which is the signature a layout onClick attribute
     * needs, unlike the two overridden library callbacks below.
     */
    public void getStarted(View v){
        finishIntro();
    }

    @Override
    public void onSkipPressed() {
        finishIntro();
    }

   @Override
    public void onDonePressed() {
        finishIntro();
    }

}
