/*
 * Manages the app's SQLite file with three tables: profile rows holding a name, phone and three
 * image paths; quiz questions, each naming the tag of its correct image; and drawable resource ids
 * paired with tags. insertIMAgesRecord and insertRecord seed the two quiz tables. They must run
 * before getQuestion, Correct_answer or getImagPath, which look rows up by the ids 1..17 and 1..10
 * that SQLite assigns on fresh tables. The quiz tables are linked only by tag text: a Game row's
 * Correct_Path must equal some img_tag.tag. Every profile reader takes the first row its query
 * returns and throws when Profile is empty.
 */
package com.quarevia.hamza.babytalk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The profile and question queries also spell out Profile and Game literally, so renaming
     * these constants alone would break those queries.
     */
    private static final String TABLE_PROFILE_NAME = "Profile";
    private static final String IMAG_AND_TAG_TABLE = "img_tag";
    private static final String GAME_TABLE = "Game";

    /**
     * Key of img_tag; getImagPath relies on it running 1..17, the only range genRandom produces.
     */
    private static final String IP_ID              = "ip_id";
    private static final String IMAG_AND_TAG       = "tag";

    private static final String GAME_ID            = "Game_id";
    private static final String GAME_TEXT          = "Question";
    /**
     * This column belongs to img_tag, not Game, and stores R.drawable resource ids as INTEGER.
     */
    private static  final String GAME_IMGPATH      = "Image_Path";
    /**
     * Game column holding the correct image's tag, which must match a tag value in img_tag for
     * getImagPath to find the image.
     */
    private static  final String GAME_Correct      = "Correct_Path";

    private static final String PROF_ID            = "id";
    private static final String PROF_NAME          = "Name";
    private static final String PROF_PHONE         = "Phone";
    private static final String PROF_IMAGE_FATHER_PATH = "Father_Image";
    private static final String PROF_IMAGE_CHILDE_PATH = "Childe_Image";
    private static final String PROF_IMAGE_MOTHER_PATH = "Mother_Image";

    /**
     * Raising this runs onUpgrade, which drops all three tables.
     */
    private static final int    DATABASE_VERSION = 1;
    /**
     * File name under which SQLiteOpenHelper creates and opens the database.
     */
    private static final String DATABASENAME = "BabyTalk_APP";

    public DatabaseHelper(Context context) {
        super(context, DATABASENAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. Each id is INTEGER PRIMARY KEY, so
        // SQLite fills it with the next rowid when an insert omits it, giving 1, 2, 3 and so on in
        // an empty table.
        db.execSQL("CREATE TABLE "+TABLE_PROFILE_NAME+"("+PROF_ID +" INTEGER PRIMARY KEY," + PROF_NAME+" TEXT,"+PROF_PHONE+" TEXT,"+PROF_IMAGE_FATHER_PATH+" TEXT,"+
                PROF_IMAGE_CHILDE_PATH+" TEXT,"+PROF_IMAGE_MOTHER_PATH+" TEXT)");

        db.execSQL("CREATE TABLE "+GAME_TABLE+"("+GAME_ID +" INTEGER PRIMARY KEY,"+GAME_Correct+" TEXT,"+GAME_TEXT+" TEXT )");

        db.execSQL("CREATE TABLE "+IMAG_AND_TAG_TABLE+" ("+IP_ID +" INTEGER PRIMARY KEY,"+GAME_IMGPATH+" INTEGER,"+IMAG_AND_TAG+" TEXT ) ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped before onCreate makes them again, so saved profile data is lost
        // on any version change.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_PROFILE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+GAME_TABLE);
        db.execSQL("DROP TABLE IF EXISTS "+IMAG_AND_TAG_TABLE);
        onCreate(db);
    }

    /**
     * column picks the path by position: 0 is father, 1 is mother, 2 is child. This differs from
     * insertProfile's argument order. Only the first Profile row is read, and an empty table makes
     * the read throw.
     */
    public String getpath(int column) {

        final String MY_QUERY = "select "+ PROF_IMAGE_FATHER_PATH+","+PROF_IMAGE_MOTHER_PATH +","+PROF_IMAGE_CHILDE_PATH+
                " from Profile ";

        Cursor c = this.getWritableDatabase().rawQuery(MY_QUERY, null);
        c.moveToFirst();
        String retvalue = c.getString(column).toString();
        c.close();
        return retvalue;
    }

    /**
     * Returns the number of Profile rows, logged as well. A result of 0 means no profile is saved
     * and every profile getter would throw. Nothing here deletes single rows, so repeated
     * insertProfile calls can push the count above 1.
     */
    public int CheckIsreg()
    {
        String countQuery = "SELECT  * FROM " + TABLE_PROFILE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();
        Log.e("jdoe",String.valueOf(count));
        return count;
    }
    /**
     * Seeds 17 image rows, which get ids 1..17 in an empty table. One ContentValues object is
     * reused: each put replaces the earlier value for the same key, so every insert writes only
     * the current resource and tag. A second call appends ids 18..34 with the same resources, and
     * genRandom never reaches those ids.
     */
    public void  insertIMAgesRecord()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(GAME_IMGPATH, R.drawable.image_1);
        values.put(IMAG_AND_TAG,"bed");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_2);
        values.put(IMAG_AND_TAG,"bottle");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_3);
        values.put(IMAG_AND_TAG,"car");
        db.insert(IMAG_AND_TAG_TABLE, null, values);


        values.put(GAME_IMGPATH, R.drawable.image_4);
        values.put(IMAG_AND_TAG,"cat");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_5);
        values.put(IMAG_AND_TAG,"closet");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_6);
        values.put(IMAG_AND_TAG,"chocolate");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_7);
        values.put(IMAG_AND_TAG,"dog");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_8);
        values.put(IMAG_AND_TAG,"door");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_9);
        values.put(IMAG_AND_TAG,"key");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_10);
        values.put(IMAG_AND_TAG,"mobile");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_11);
        values.put(IMAG_AND_TAG,"window");
        db.insert(IMAG_AND_TAG_TABLE, null, values);


        values.put(GAME_IMGPATH, R.drawable.image_12);
        values.put(IMAG_AND_TAG,"table");
        db.insert(IMAG_AND_TAG_TABLE, null, values);


        values.put(GAME_IMGPATH, R.drawable.image_13);
        values.put(IMAG_AND_TAG,"swing");
        db.insert(IMAG_AND_TAG_TABLE, null, values);


        values.put(GAME_IMGPATH, R.drawable.image_14);
        values.put(IMAG_AND_TAG,"rabbit");
        db.insert(IMAG_AND_TAG_TABLE, null, values);


        values.put(GAME_IMGPATH, R.drawable.image_15);
        values.put(IMAG_AND_TAG,"tablet");
        db.insert(IMAG_AND_TAG_TABLE, null, values);


        values.put(GAME_IMGPATH, R.drawable.image_16);
        values.put(IMAG_AND_TAG,"toys");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

        values.put(GAME_IMGPATH, R.drawable.image_17);
        values.put(IMAG_AND_TAG,"tv");
        db.insert(IMAG_AND_TAG_TABLE, null, values);

    }

    /**
     * Seeds 10 questions, which get Game_id 1..10 in an empty table; for example, id 1 asks for
     * the car and expects the tag car. Each tag used here has a matching img_tag row, and
     * getImagPath depends on that. This method closes the database at the end, and the next
     * getWritableDatabase call reopens it.
     */
    public void insertRecord(){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(GAME_TEXT, "Select Car Image");
        values.put(GAME_Correct, "car");
        // Inserting Row
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Cat Image");
        values.put(GAME_Correct, "cat");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Bed Image");
        values.put(GAME_Correct, "bed");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Closet Image");
        values.put(GAME_Correct, "closet");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Key Image");
        values.put(GAME_Correct, "key");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Rabbit Image");
        values.put(GAME_Correct, "rabbit");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select swing Image");
        values.put(GAME_Correct, "swing");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Dog Image");
        values.put(GAME_Correct, "dog");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Tablet Image");
        values.put(GAME_Correct, "tablet");
        db.insert(GAME_TABLE, null, values);

        values.put(GAME_TEXT, "Select Chocolate Image");
        values.put(GAME_Correct, "chocolate");
        db.insert(GAME_TABLE, null, values);
        db.close();
    }

    /**
     * Each call adds a new row with an auto-assigned id rather than replacing an earlier profile.
     * The readers only return the first row, so data from later calls is not visible through them.
     */
    public void insertProfile(String name, String Childe_Image,String Mother_Image,
                              String Father_Image, String Phone)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PROF_NAME, name);
        values.put(PROF_PHONE,Phone);
        values.put(PROF_IMAGE_CHILDE_PATH, Childe_Image);
        values.put(PROF_IMAGE_MOTHER_PATH, Mother_Image);
        values.put(PROF_IMAGE_FATHER_PATH, Father_Image);
        //contents values fileds in tables
        db.insert(TABLE_PROFILE_NAME,null, values);
    }

    /**
     * id is the Profile id to overwrite. All five fields are replaced, and an id with no row
     * changes nothing.
     */
    public void updateProfile(String name, String Childe_Image,String Mother_Image,
                              String Father_Image, String Phone,int id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PROF_NAME, name);
        values.put(PROF_PHONE,Phone);
        values.put(PROF_IMAGE_CHILDE_PATH, Childe_Image);
        values.put(PROF_IMAGE_MOTHER_PATH, Mother_Image);
        values.put(PROF_IMAGE_FATHER_PATH, Father_Image);
        //contents values fileds in tables
      db.update(TABLE_PROFILE_NAME,values,PROF_ID+" = "+id,null);
    }
    /**
     * Returns the name from the first row returned; the toString call throws if that Name value is
     * null.
     */
    public String getProfName()
    {
        final String MY_QUERY = "Select "+PROF_NAME+" from Profile";
        Cursor getname = this.getWritableDatabase().rawQuery(MY_QUERY,null);
        getname.moveToFirst();
        String name  = getname.getString(0).toString();
        getname.close();
        return name;

    }

    /**
     * Returns the phone from the first Profile row returned, read the same way as getProfName.
     */
    public String getProfPhone(int p)
    {
        final String MY_QUERY = "Select "+PROF_PHONE+" from Profile";
        Cursor getPhone = this.getWritableDatabase().rawQuery(MY_QUERY,null);
        getPhone.moveToFirst();
        String Phone = (getPhone.getString(0).toString());
        getPhone.close();
        return Phone;
    }

    /**
     * The query selects a single column, so column must be 0.
     */
    public String getchiledpath(int column)
    {

        final String MY_QUERY = "select "+ PROF_IMAGE_CHILDE_PATH+
                " from Profile ";

        Cursor c = this.getWritableDatabase().rawQuery(MY_QUERY, null);
        c.moveToFirst();
        String retvalue = c.getString(column).toString();
        c.close();
        return retvalue;
    }

    /**
     * questionId is a Game_id, 1..10 after insertRecord. An id with no matching row makes the read
     * throw.
     */
    public String getQuestion(int questionId)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        final String Get_Question = "select "+GAME_TEXT+" from Game where "+GAME_ID+
                " =  "+questionId;
        Cursor c = db.rawQuery(Get_Question,null);

        c.moveToFirst();

        String retvalue = c.getString(0).toString();
        Log.e("GameQuestion",retvalue);
        c.close();
        return retvalue;
    }
    /**
     * Returns the tag a question expects, the same lookup getImagPath performs first; for example,
     * questionId 2 gives cat after insertRecord. A missing id leaves the cursor empty, and getInt
     * throws.
     */
    public String Correct_answer(int questionId)
    {
        SQLiteDatabase db = this.getWritableDatabase();
       final String get_correct_answer = "select "+GAME_Correct+" from "+GAME_TABLE+" where "+GAME_ID+" = "+questionId+" ";
       Cursor c = db.rawQuery(get_correct_answer,null);

        c.moveToFirst();
        String rscvalue = c.getString(0).toString();
        Log.e("Correct_Path",rscvalue);
        c.close();
        return rscvalue;
    }

    /**
     * Builds six drawable ids for question qid, with the correct image at position 0 and five
     * distinct wrong ones after it. For example, for qid 1 the tag is car, img_tag row 3 matches
     * it, so R.drawable.image_3 goes first and five other images drawn from ids 1..17 follow.
     */
    public ArrayList<Integer>  getImagPath(ArrayList x,int qid,String correct_id)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        final String get_correct_tag = "Select "+GAME_Correct+" from "+GAME_TABLE+" where "+GAME_ID+" = "+qid;
        Cursor c1 = db.rawQuery(get_correct_tag,null);
        c1.moveToFirst();
        String correct_tag = c1.getString(0).toString();
        c1.close();

        final String get_correctid = "Select "+IP_ID+" from "+IMAG_AND_TAG_TABLE+" where "+ IMAG_AND_TAG + " = " +"'"+correct_tag+"'";

        final String get_correct_answer = "select "+GAME_IMGPATH+" from "+IMAG_AND_TAG_TABLE+" where "+ IMAG_AND_TAG + " = " +"'"+correct_tag+"'";

        Cursor cid = db.rawQuery(get_correctid,null);
        Cursor c = db.rawQuery(get_correct_answer,null);

        // If no img_tag row carries the tag, both cursors are empty and the reads below throw.
        cid.moveToFirst();

        String id = String.valueOf(cid.getInt(0));
        cid.close();
        c.moveToFirst();
        int rscvalue = c.getInt(0);
        ArrayList<Integer> Paths = new ArrayList<>();
        Paths.add(rscvalue);
        Log.e("QID",String.valueOf(qid));
        Log.e("Correct Res",String.valueOf(rscvalue));

        // Add five distinct wrong images picked at random
        for(int i=1;i<6;i++)
        {
            // The while loop below rerolls until the picked row's resource is not already in
            // Paths. It can always finish because ids 1..17 hold 17 different resources after
            // seeding.
            int randomNum   = genRandom();
            String h = String.valueOf(randomNum);
            c.moveToNext();
            final String get_rand_pathid = "select "+GAME_IMGPATH+" from "+IMAG_AND_TAG_TABLE+" where "+IP_ID+" = "+randomNum;

            Cursor hussam = db.rawQuery(get_rand_pathid,null);
            hussam.moveToFirst();
           int nom = hussam.getInt(0);
            while(isExist(nom,Paths))
            {
                hussam.close();
                randomNum = genRandom();
                h = String.valueOf(randomNum);
                final String get_rand_path = "select "+GAME_IMGPATH+" from "+IMAG_AND_TAG_TABLE+" where "+IP_ID+" = "+randomNum;

                hussam = db.rawQuery(get_rand_path,null);
                hussam.moveToFirst();
                nom = hussam.getInt(0);
            }
            hussam.close();

            Log.e("H is:",h);
            int wrongrscvalu;
            // Reads the row just accepted a second time, so wrongrscvalu equals nom.
            final String get_wrong_image_Path = "select "+GAME_IMGPATH+" from "+IMAG_AND_TAG_TABLE+" where "+IP_ID+" = "+randomNum;

            Cursor cwrongid = db.rawQuery(get_wrong_image_Path,null);
            cwrongid.moveToFirst();
            wrongrscvalu = cwrongid.getInt(0);
            cwrongid.close();
              Paths.add(wrongrscvalu);
        }
        c.close();
        // Paths holds exactly six entries here, one added before the loop and one per pass, so
        // each get below is in range.
        Log.e("First:",String.valueOf(Paths.get(0)));
        Log.e("2nd:",String.valueOf(Paths.get(1)));
        Log.e("3rd:",String.valueOf(Paths.get(2)));
        Log.e("4th:",String.valueOf(Paths.get(3)));
        Log.e("5th:",String.valueOf(Paths.get(4)));
        Log.e("6th:",String.valueOf(Paths.get(5)));
        return Paths;
    }

    // Returns a random image id in the range 1..17
    public int genRandom()
    {
        Random random_worng_path = new Random();
        int rand;
        int y;
        for(rand=0;rand<1;rand = y+1)
        {
            int n = 17;
            y = random_worng_path.nextInt()%n;
        }
        return rand;
    }
    /**
     * Does a linear scan in which rnd is compared with each unboxed value, so equal resource ids
     * match even when the Integer objects differ.
     */
    public  boolean isExist(int rnd,ArrayList<Integer> list)
    {
        int j = list.size();
        for(int i=0;i<j;i++)
        {
            if (rnd == list.get(i)) {
                return true;
            }
        }
        return false;
    }

}
