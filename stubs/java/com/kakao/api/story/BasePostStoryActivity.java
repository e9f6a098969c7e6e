// Stand-in for the Kakao SDK's story screen: the image, a text field, a permission check box and a
// "Post" button that calls postStory(); built in code, with no layout.
package com.kakao.api.story;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kakao.api.Kakao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BasePostStoryActivity extends Activity
{
    public static final String EXTRA_BITMAP = "com.kakao.api.story.BITMAP";

    protected Kakao kakao;
    protected EditText etContent;
    protected CheckBox cbPermission;
    protected Bitmap bitmap;
    protected String mediaPath;

    public abstract void postStory();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        bitmap = getIntent().getParcelableExtra(EXTRA_BITMAP);
        File media = new File(getCacheDir(), "story.png");
        try (FileOutputStream out = new FileOutputStream(media))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        mediaPath = media.getAbsolutePath();

        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        etContent = new EditText(this);
        cbPermission = new CheckBox(this);
        Button post = new Button(this);
        post.setText("Post");
        post.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                postStory();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(image);
        layout.addView(etContent);
        layout.addView(cbPermission);
        layout.addView(post);
        setContentView(layout);
    }
}
