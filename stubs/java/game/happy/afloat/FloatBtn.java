package game.happy.afloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the float button library, which no registry here serves: a button over the
 * activity's content whose tap opens or closes the menu items, each tagged with its name and calling
 * its Listener method. Age and privacy always show; init switches the others.
 */
public class FloatBtn {

    private int age;
    private Activity activity;
    private boolean moreGame, user, keFu, daoJu;
    private Listener listener;

    public void setAge(int age) {
        this.age = age;
    }

    public void init(Activity activity, boolean moreGame, boolean user, boolean keFu, boolean daoJu, Listener listener) {
        this.activity = activity;
        this.moreGame = moreGame;
        this.user = user;
        this.keFu = keFu;
        this.daoJu = daoJu;
        this.listener = listener;
    }

    public void show() {
        final LinearLayout items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setVisibility(View.GONE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch ((String) v.getTag()) {
                    case "float": items.setVisibility(items.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE); break;
                    case "moreGame": listener.onClickMoreGame(); break;
                    case "user": listener.onClickBtnUser(); break;
                    case "age": listener.onClickAge(); break;
                    case "yinSi": listener.onClickYinSi(); break;
                    case "keFu": listener.onClickKeFu(); break;
                    default: listener.onClickDaoJu();
                }
            }
        };
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        add(bar, true, "float", "菜单", click);
        bar.addView(items);
        add(items, moreGame, "moreGame", "更多游戏", click);
        add(items, user, "user", "用户", click);
        add(items, true, "age", age + "+", click);
        add(items, true, "yinSi", "隐私", click);
        add(items, keFu, "keFu", "客服", click);
        add(items, daoJu, "daoJu", "道具", click);
        activity.addContentView(bar, new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    private void add(LinearLayout parent, boolean on, String tag, String text, View.OnClickListener click) {
        if (on) {
            Button button = new Button(activity);
            button.setText(text);
            button.setTag(tag);
            button.setOnClickListener(click);
            parent.addView(button);
        }
    }
}
