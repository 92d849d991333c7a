/*  Progression_Obli
    推運星（或外圈星）與本命星（或內圈星）之間的交角；清單與本命資料沿用 StarObli
 */
public class Progression_Obli extends StarObli {

    // 1 Solar Arc，2 Transit，3 Secondary Progression，5 Solar Return，9 雙人合盤
    public int Map_Type = 2;

    /**
     * One switch array per chart kind, indexed like Obli_Degree, where 1 turns an aspect on;
     * StarObli_Calc picks one of them by Map_Type.
     */
    public int[] TR_Obli_Check = new int[9];
    public int[] SA_Obli_Check = new int[9];
    public int[] SP_Obli_Check = new int[9];
    public int[] SR_Obli_Check = new int[9];
    public int[] TW_Obli_Check = new int[9];
    /**
     * Orbs in 1/100 degree, paired with the switch arrays above and chosen in the same way.
     */
    public int[] TR_Obli_Orb = new int[9];
    public int[] SA_Obli_Orb = new int[9];
    public int[] SP_Obli_Orb = new int[9];
    public int[] SR_Obli_Orb = new int[9];
    public int[] TW_Obli_Orb = new int[9];

    // CmpObli[推運星][本命星]
    public Star_House_Location[] Progression_Star = new Star_House_Location[16];
    public Star_House_Location[] Progression_House = new Star_House_Location[12];

    //============================================================================================
    void Copy_Natal_Data() {
        Copy_Data();
    }

    //============================================================================================
    void Copy_Progression_Data() {
        if (StCtrl == null) {
            System.out.println("{Progression_Obli}StCtrl 為 null{Progression_Obli}");
            return;
        }
        // Values are copied into objects that already exist, so the constructor must have filled
        // both arrays first; slots 10 and 11 are copied here as well, but StarObli_Calc overwrites
        // them.
        for (int i = 0; i < 16; i++) {
            Progression_Star[i].longitude = StCtrl.Progression_Star[i].longitude;
            Progression_Star[i].is_reverse = StCtrl.Progression_Star[i].is_reverse;
        }
        for (int i = 0; i < 12; i++) {
            Progression_House[i].longitude = StCtrl.Progression_House[i].longitude;
        }
    }

    //============================================================================================
    void StarObli_Calc() {
        // The transit switches and orbs are the default, so Map_Type 2 and any value not tested
        // below use them.
        int[] check = TR_Obli_Check;
        int[] orb = TR_Obli_Orb;
        if (Map_Type == 1) {
            check = SA_Obli_Check;
            orb = SA_Obli_Orb;
        }
        if (Map_Type == 3) {
            check = SP_Obli_Check;
            orb = SP_Obli_Orb;
        }
        if (Map_Type == 5) {
            check = SR_Obli_Check;
            orb = SR_Obli_Orb;
        }
        if (Map_Type == 9) {
            check = TW_Obli_Check;
            orb = TW_Obli_Orb;
        }

        // Fills the natal Ascendant and MC by House_Mode; the progressed angles on the next lines
        // always come from cusps 1 and 10.
        Set_Angles();
        Progression_Star[10].longitude = Progression_House[0].longitude;
        Progression_Star[11].longitude = Progression_House[9].longitude;

        // Rows are progressed bodies and columns natal ones, so the matrix is not symmetric: a
        // progressed Mars opposite the natal Sun sets CmpObli[4][0] to 180 while CmpObli[0][4]
        // stays -1. The diagonal is computed too, because a progressed body can meet its own natal
        // place, and every pair uses the chosen aspect orbs, never StarOffset.
        for (int i = 0; i < 13; i++) {
            for (int j = 0; j < 13; j++) {
                CmpObli[i][j] = Find_Obli(Progression_Star[i].longitude, Star[j].longitude, check, orb);
            }
        }
    }

    //============================================================================================
    // 推運星（外圈星）在前
    void Display_Obli() {
        // Every ordered pair is listed, since the progressed matrix is not symmetric.
        List_Obli(false);
    }

    //============================================================================================
    Progression_Obli() {
        // Both arrays need objects before Copy_Progression_Data writes into them.
        for (int i = 0; i < 16; i++) {
            Progression_Star[i] = new Star_House_Location();
        }
        for (int i = 0; i < 12; i++) {
            Progression_House[i] = new Star_House_Location();
        }
    }
}
