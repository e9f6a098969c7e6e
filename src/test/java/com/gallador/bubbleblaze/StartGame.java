package com.gallador.bubbleblaze;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the game as Android does (create, start, resume) and prints what the screen holds. Run
 * it with: mvn -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
    @Test
    public void start()
    {
        // setup() runs create, start and resume in that order, as Android does at launch.
        Main game = Robolectric.buildActivity(Main.class).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        System.out.println("The game is running: " + game.getClass().getName());
        for (int i = 0; i < content.getChildCount(); i++)
        {
            View view = content.getChildAt(i);
            // Assumes every child has a background created from a resource id.
            int drawable = Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
            System.out.println("On screen: " + view + " " + view.getWidth() + "x" + view.getHeight()
                    + ", drawable " + game.getResources().getResourceName(drawable));
        }
    }
}
