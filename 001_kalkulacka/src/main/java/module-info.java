module cz.evlevel.fit.ivs.kalkulacka {
    requires javafx.controls;
    requires javafx.fxml;
    requires javafx.graphics;
    exports cz.evlevel.fit.ivs.kalkulacka;
    // The FXML loader reflectively sets the @FXML fields and handlers in this package, so the
    // package must be opened to it.
    opens cz.evlevel.fit.ivs.kalkulacka to javafx.fxml;
}
