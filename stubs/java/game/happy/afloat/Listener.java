package game.happy.afloat;

/** Stand-in for the float button library's listener: one method per menu item. */
public interface Listener {
    void onClickMoreGame();

    void onClickBtnUser();

    void onClickAge();

    void onClickYinSi();

    void onClickKeFu();

    void onClickDaoJu();
}
