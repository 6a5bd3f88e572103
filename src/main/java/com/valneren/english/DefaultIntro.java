package com.valneren.english;

import android.os.Bundle;
import android.view.View;

import com.valneren.english.intro.Intro2Fragment;
import com.valneren.english.intro.Intro3Fragment;
import com.valneren.english.intro.Intro4Fragment;
import com.valneren.english.intro.IntroFragment;

public class DefaultIntro extends com.c.a.a.a_2 {
    @Override
    public void a(Bundle savedInstanceState) {
        // The four intro fragments are passed in this fixed order, so reordering these calls
        // reorders them.
        a(new IntroFragment(), getApplicationContext());
        a(new Intro2Fragment(), getApplicationContext());
        a(new Intro3Fragment(), getApplicationContext());
        a(new Intro4Fragment(), getApplicationContext());
    }

    /**
     * getStarted, g() and h() all end here, so closing behaviour changes in one place.
     */
    private void finishIntro(){
        finish();
    }

    /**
     * Takes a View so a layout can bind it as an onClick handler.
     */
    public void getStarted(View v){
        finishIntro();
    }

    @Override
    public void g() {
        finishIntro();
    }

   @Override
    public void h() {
        finishIntro();
    }

}
