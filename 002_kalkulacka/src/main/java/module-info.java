module cz.evlevel.fit.ivs.kalkulacka {
    requires javafx.controls;
    requires javafx.fxml;
    requires javafx.graphics;
    exports cz.evlevel.fit.ivs.kalkulacka;
    // FXML loading reflects into this package, so it must stay open to javafx.fxml.
    opens cz.evlevel.fit.ivs.kalkulacka to javafx.fxml;
}
