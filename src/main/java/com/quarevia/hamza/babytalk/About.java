/*
 * Shows a long, fixed block of company text in a scrollable view and puts the shared options menu
 * in the action bar. The child-image item and any unlisted item read the child image path from the
 * first Profile row through DatabaseHelper and show the image file at that path as the tapped
 * item's icon. The profile and about items start new activities instead. The only state kept is
 * the last helper and path, held in the fields.
 */
package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.IOException;

public class About extends AppCompatActivity {

    /**
     * Replaced by a new helper on every icon-setting menu tap and used only for the child path
     * lookup.
     */
    private DatabaseHelper BabyTakdb;
    /**
     * Holds the path from the most recent getchiledpath call and is overwritten on the next
     * icon-setting tap.
     */
    private String childeimagepath;
    private IOException exception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // findViewById can only find aboutUs because setContentView has already inflated
        // activity_about above.
        TextView aboutus = (TextView)findViewById(R.id.aboutUs);
        // ScrollingMovementMethod lets the TextView scroll its own text by touch, without an
        // enclosing ScrollView, which this long text needs.
        aboutus.setMovementMethod(new ScrollingMovementMethod());

        // The text is one concatenated literal, and each \n starts a new line in the view, so
        // changing the content means editing this string.
        aboutus.setText("About Us\n" + "i. Brief of Bluefield Interactive History 2006 \u2013 2012\n" +
                "When we started in 2006 the business plan was focused on selling and promoting mobile content and services to customers through mobile network operators. Early on, the company soon realized that the industry was moving towards video delivery and rich media solutions.\n" +
                "After two years with the highest demand on TV satellite channels, the company shifted focus to media provisioning services, using it is own development team to build a powerful integrated TV control system, sell it to TVs and generate continuous income from SMS dedications which are delivered and aired wonderfully on TVs.\n" +
                "By time we gained and learned how communities essentially became the most important part for channel income sources, so we diversified services and targeted each community with their interested service, moving from basic SMS2TV service, toward SMS competitions, live voting, 3D SMS, IVR live, content on demand, live streaming, mobile applications, iPhone apps.\n" +
                "Our team is looking forward to an even brighter future. Bluefield Interactive plans on meeting industry challenges every day by staying creative and utilizing the latest technology to build cutting edge solutions to meet their customers' expectations. Thus in 2010 we moved into more competitive market launching second branch in Egypt and with no time could dominant most of the media channels.\n" +
                "Later 2010 we opened another branch in Algeria, with full fledge content and services, as the market looks very promising.\n" +
                "2011 was the most challenged critical year of the highest drop of all VAS services due to political changes in MENA region, started in Tunisia, then Egypt, Syria, Yemen, Bahrain, Libya, but we could survive and make it the best year of income by substituting the drop adding more than 50 new channels from different regions to our VAS portfolio.\n" +
                "This year, 2012 and the coming future makes us very optimistic, although the future could not look brighter for other Telecom companies, we still believe there are lots of opportunities and dreams can be implemented and we promise to do our level best to more success and positioned a pioneer level in the market.\n" +
                "Top\n" +
                "ii. Business Overview\n" +
                "Bluefield Interactive has achieved a significant level of success as Telecom Service Provider, software development and Media provisioning company by deploying and hosting first class services, and provide real 24 X 7 level of support to its clients.\n" +
                "Bluefield Interactive adopts a clear strategic advantage when it comes to deploy VAS services to its clients. A highly skilled team of engineers and software developers based in Amman gives us a unique cost advantage. The team can either grow or contract based upon workload and product priorities. This flexibility is also what has enabled us to manage both custom development projects and simultaneously build standard products for the mass markets.\n" +
                "Along the way, Bluefield Interactive has created several enterprise and ASP solutions. With over 120 TV channels client applications deployed all over the world, Bluefield Interactive annuitizes its offers with a full service hosting solution and superb customer support.\n" +
                "The elements above place us in the unique position to compete and capture sizable market share in a competitive, yet rapidly growing market.");
    }

    /**
     * Returning true is what makes the inflated menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.baby_talk_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // getchiledpath throws when the Profile table has no row, so this item only works
            // after a profile has been saved. If the file at the path cannot be decoded,
            // createFromPath gives null instead of a drawable.
            case R.id.chilren_image:

                BabyTakdb   = new DatabaseHelper(this);
                childeimagepath = BabyTakdb.getchiledpath(0);
                item.setIcon(Drawable.createFromPath(childeimagepath));
                break;
            case R.id.edite_profile:
                startActivity(new Intent(this,Edit_Profile.class));
                break;
            case R.id.about:
                // The intent has no flags, so this stacks a fresh About on top of the current one,
                // and Back returns to this screen.
                startActivity(new Intent(this,About.class));
                break;
            // Any id not listed above does the same lookup as chilren_image and sets the child
            // image on whichever item was tapped.
            default:
               BabyTakdb   = new DatabaseHelper(this);
                childeimagepath = BabyTakdb.getchiledpath(0);
                item.setIcon(Drawable.createFromPath(childeimagepath));
                break;
        }

        // Returning true for every id marks the event as handled, so the base activity's handling
        // of menu items is never reached.
        return true;
    }
}
