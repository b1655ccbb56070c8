/*
 * Maps a palette index from 1 to 100 onto a fill colour string, a stroke colour string and an
 * integer colorValue. NextLevelListener derives the index by dividing the level by ten and
 * rounding up, so each palette covers ten consecutive levels. Any other index falls to the default
 * branch and leaves the previous values in place, which on an instance that never got a valid
 * index are null and 0.
 */
package app.game;

/**
 * Color palette for different levels (a level is composed of theme, color and so on)
 */
public class ColorPalette {
    /**
     * Six-digit hex colour text with a leading '#', for example "#AEBFD9" for index 1.
     */
    public String fillHex;
    public String strokeHex;
    /**
     * Kept as a raw int literal that is set alongside the two strings but not computed from them
     * here.
     */
    public int colorValue;

    /**
     * select the color palette.
     * @param index the index of palette
     */
    public void selectPalette(int index) {
        // Each case assigns all three fields before its break, so a completed call never leaves a
        // mix of two palettes.
        switch (index) {
            // Levels 1 to 10 land here: 1 to 9 give num 0 plus a remainder, and 10 gives num 1
            // with no remainder.
            case 1:
                fillHex = "#AEBFD9";
                strokeHex = "#5F7ABF";
                colorValue = -5268329;
                break;
            // Levels 11 to 20 land here; for example, level 15 gives num 1 and remainder 5, so
            // index 2.
            case 2:
                fillHex = "#F6BDAE";
                strokeHex = "#D05935";
                colorValue = -6509928;
                break;
            case 3:
                fillHex = "#E6BCD5";
                strokeHex = "#A96687";
                colorValue = -6905198;
                break;
            case 4:
                fillHex = "#E1DCBB";
                strokeHex = "#B39D3A";
                colorValue = -5325369;
                break;
            case 5:
                fillHex = "#D9B4D2";
                strokeHex = "#C972B4";
                colorValue = -7232880;
                break;
            case 6:
                fillHex = "#B3D19D";
                strokeHex = "#0D753B";
                colorValue = -5071186;
                break;
            case 7:
                fillHex = "#C5B1CF";
                strokeHex = "#7B6C91";
                colorValue = -7628668;
                break;
            case 8:
                fillHex = "#EBB7A0";
                strokeHex = "#BE5F43";
                colorValue = -6902623;
                break;
            case 9:
                fillHex = "#CBDAAF";
                strokeHex = "#8F9646";
                colorValue = -4412488;
                break;
            // Covers levels 91 to 100; level 100 gives num 10 and remainder 0, so index 10 rather
            // than 11.
            case 10:
                fillHex = "#BEDAB7";
                strokeHex = "#62B170";
                colorValue = -3822410;
                break;
            // Covers levels 101 to 110.
            case 11:
                fillHex = "#EECA9F";
                strokeHex = "#BC7A33";
                colorValue = -7428699;
                break;
            case 12:
                fillHex = "#F5B9B1";
                strokeHex = "#CA5D5C";
                colorValue = -7429236;
                break;
            case 13:
                fillHex = "#E0D7C4";
                strokeHex = "#AB9241";
                colorValue = -5790286;
                break;
            case 14:
                fillHex = "#F0D4C3";
                strokeHex = "#D96D67";
                colorValue = -5787201;
                break;
            case 15:
                fillHex = "#E5CEDF";
                strokeHex = "#C286B2";
                colorValue = -6639709;
                break;
            case 16:
                fillHex = "#E4BB9A";
                strokeHex = "#BF6043";
                colorValue = -6970194;
                break;
            case 17:
                fillHex = "#F6D2CF";
                strokeHex = "#DE8F93";
                colorValue = -6503751;
                break;
            case 18:
                fillHex = "#CCDEED";
                strokeHex = "#709AB5";
                colorValue = -3887706;
                break;
            case 19:
                fillHex = "#ECCEBD";
                strokeHex = "#BE5C47";
                colorValue = -6771552;
                break;
            case 20:
                fillHex = "#C8E7BB";
                strokeHex = "#3B8848";
                colorValue = -4542537;
                break;
            case 21:
                fillHex = "#B5BFC8";
                strokeHex = "#376B8C";
                colorValue = -5071975;
                break;
            case 22:
                fillHex = "#EACAAD";
                strokeHex = "#CE694B";
                colorValue = -7034982;
                break;
            case 23:
                fillHex = "#EFD9AC";
                strokeHex = "#B69353";
                colorValue = -6049102;
                break;
            case 24:
                fillHex = "#CCA28A";
                strokeHex = "#A05D4B";
                colorValue = -8220277;
                break;
            case 25:
                fillHex = "#B1D8CF";
                strokeHex = "#61ACA3";
                colorValue = -4871010;
                break;
            case 26:
                fillHex = "#C0A0C8";
                strokeHex = "#9949A3";
                colorValue = -8876159;
                break;
            case 27:
                fillHex = "#EAECCD";
                strokeHex = "#B0A347";
                colorValue = -6176577;
                break;
            case 28:
                fillHex = "#EFD1BB";
                strokeHex = "#D96D42";
                colorValue = -6836830;
                break;
            case 29:
                fillHex = "#D0D9E4";
                strokeHex = "#4173BB";
                colorValue = -3232580;
                break;
            case 30:
                fillHex = "#DFB7BD";
                strokeHex = "#C20062";
                colorValue = -7232103;
                break;
            case 31:
                fillHex = "#CCE9E2";
                strokeHex = "#4A8D86";
                colorValue = -3757115;
                break;
            case 32:
                fillHex = "#D1C1D8";
                strokeHex = "#994AA3";
                colorValue = -6905206;
                break;
            case 33:
                fillHex = "#C9E8E3";
                strokeHex = "#57AEAE";
                colorValue = -3559257;
                break;
            case 34:
                fillHex = "#EDCBC7";
                strokeHex = "#D15778";
                colorValue = -6769234;
                break;
            case 35:
                fillHex = "#E1DCC3";
                strokeHex = "#A08A50";
                colorValue = -5724725;
                break;
            case 36:
                fillHex = "#E1C4C1";
                strokeHex = "#CB4C69";
                colorValue = -6903905;
                break;
            case 37:
                fillHex = "#CEE9EB";
                strokeHex = "#62ACC3";
                colorValue = -3362620;
                break;
            case 38:
                fillHex = "#E1CCC1";
                strokeHex = "#C15A52";
                colorValue = -6315594;
                break;
            case 39:
                fillHex = "#C4DCB7";
                strokeHex = "#69A653";
                colorValue = -3822403;
                break;
            case 40:
                fillHex = "#BBA996";
                strokeHex = "#854028";
                colorValue = -8352874;
                break;
            case 41:
                fillHex = "#ACB1D4";
                strokeHex = "#5966B5";
                colorValue = -6255472;
                break;
            case 42:
                fillHex = "#F3BF98";
                strokeHex = "#DA6E44";
                colorValue = -6641248;
                break;
            case 43:
                fillHex = "#C5B0D1";
                strokeHex = "#914EA3";
                colorValue = -8022903;
                break;
            case 44:
                fillHex = "#EEC6B5";
                strokeHex = "#C75F50";
                colorValue = -7425385;
                break;
            case 45:
                fillHex = "#D7EDAC";
                strokeHex = "#8EAC57";
                colorValue = -4148038;
                break;
            case 46:
                fillHex = "#E7C8BC";
                strokeHex = "#D85255";
                colorValue = -8081510;
                break;
            case 47:
                fillHex = "#C4E5B2";
                strokeHex = "#6A974C";
                colorValue = -4872014;
                break;
            case 48:
                fillHex = "#F3D1AF";
                strokeHex = "#D1804F";
                colorValue = -6507079;
                break;
            case 49:
                fillHex = "#B4B1D4";
                strokeHex = "#5551A9";
                colorValue = -5665654;
                break;
            // Covers levels 491 to 500.
            case 50:
                fillHex = "#E0BBA8";
                strokeHex = "#C9483C";
                colorValue = -7430500;
                break;
            case 51:
                fillHex = "#BBDCE5";
                strokeHex = "#48A5CB";
                colorValue = -4939088;
                break;
            case 52:
                fillHex = "#F5C2AC";
                strokeHex = "#D66E4C";
                colorValue = -7034963;
                break;
            case 53:
                fillHex = "#D2CD9E";
                strokeHex = "#DEA10D";
                colorValue = -8351860;
                break;
            case 54:
                fillHex = "#D2B29C";
                strokeHex = "#AB2B1C";
                colorValue = -7562356;
                break;
            case 55:
                fillHex = "#B9C7BC";
                strokeHex = "#508475";
                colorValue = -5926502;
                break;
            case 56:
                fillHex = "#C7BAC5";
                strokeHex = "#8A63A6";
                colorValue = -7694726;
                break;
            case 57:
                fillHex = "#ECDFB2";
                strokeHex = "#CB9F51";
                colorValue = -6242112;
                break;
            case 58:
                fillHex = "#F2BA98";
                strokeHex = "#CF6855";
                colorValue = -6641770;
                break;
            case 59:
                fillHex = "#BEE1E2";
                strokeHex = "#60888C";
                colorValue = -4151634;
                break;
            case 60:
                fillHex = "#B8B8D6";
                strokeHex = "#5554AA";
                colorValue = -6975869;
                break;
            case 61:
                fillHex = "#E2C8D8";
                strokeHex = "#D462AA";
                colorValue = -7036271;
                break;
            case 62:
                fillHex = "#D8BD9C";
                strokeHex = "#B95C25";
                colorValue = -6775379;
                break;
            case 63:
                fillHex = "#ABCC9F";
                strokeHex = "#00963C";
                colorValue = -5071200;
                break;
            case 64:
                fillHex = "#FCD0D3";
                strokeHex = "#E57E92";
                colorValue = -5915738;
                break;
            case 65:
                fillHex = "#99B58A";
                strokeHex = "#007A39";
                colorValue = -7305845;
                break;
            case 66:
                fillHex = "#B2B6D3";
                strokeHex = "#484886";
                colorValue = -5664106;
                break;
            case 67:
                fillHex = "#E1BCBF";
                strokeHex = "#D57088";
                colorValue = -7824243;
                break;
            case 68:
                fillHex = "#B0B9D7";
                strokeHex = "#5871BC";
                colorValue = -5729910;
                break;
            case 69:
                fillHex = "#D8DFB3";
                strokeHex = "#95933F";
                colorValue = -7756633;
                break;
            case 70:
                fillHex = "#D0A98F";
                strokeHex = "#C60008";
                colorValue = -7958643;
                break;
            case 71:
                fillHex = "#D1DFE9";
                strokeHex = "#6F8DBD";
                colorValue = -3691855;
                break;
            case 72:
                fillHex = "#E4C1BA";
                strokeHex = "#C63334";
                colorValue = -6904184;
                break;
            case 73:
                fillHex = "#C9D9E7";
                strokeHex = "#69A1D9";
                colorValue = -4675942;
                break;
            case 74:
                fillHex = "#ECDCCD";
                strokeHex = "#C54539";
                colorValue = -6311021;
                break;
            case 75:
                fillHex = "#A1B494";
                strokeHex = "#327848";
                colorValue = -6452087;
                break;
            case 76:
                fillHex = "#F2BEB1";
                strokeHex = "#DE6F63";
                colorValue = -7428711;
                break;
            case 77:
                fillHex = "#C1BCD0";
                strokeHex = "#331884";
                colorValue = -7366272;
                break;
            case 78:
                fillHex = "#E4CCB7";
                strokeHex = "#DC0000";
                colorValue = -6707564;
                break;
            case 79:
                fillHex = "#B2B4D3";
                strokeHex = "#3145A2";
                colorValue = -6516350;
                break;
            case 80:
                fillHex = "#EBB998";
                strokeHex = "#BE2C2A";
                colorValue = -7364729;
                break;
            case 81:
                fillHex = "#E6D1DF";
                strokeHex = "#C37FAB";
                colorValue = -6314340;
                break;
            case 82:
                fillHex = "#D5CCB4";
                strokeHex = "#CFA068";
                colorValue = -7237989;
                break;
            case 83:
                fillHex = "#C8B0C2";
                strokeHex = "#9E578C";
                colorValue = -8416371;
                break;
            case 84:
                fillHex = "#D4A38F";
                strokeHex = "#973030";
                colorValue = -8023653;
                break;
            case 85:
                fillHex = "#C1BCD5";
                strokeHex = "#856EB6";
                colorValue = -7301751;
                break;
            case 86:
                fillHex = "#DCC8C3";
                strokeHex = "#A85F67";
                colorValue = -7362913;
                break;
            case 87:
                fillHex = "#CFC9AC";
                strokeHex = "#8E722A";
                colorValue = -5857883;
                break;
            case 88:
                fillHex = "#D2C7E2";
                strokeHex = "#A7799C";
                colorValue = -6707572;
                break;
            case 89:
                fillHex = "#DADBB8";
                strokeHex = "#897C25";
                colorValue = -5854291;
                break;
            case 90:
                fillHex = "#D3C4D7";
                strokeHex = "#942995";
                colorValue = -6777732;
                break;
            case 91:
                fillHex = "#C9E6BC";
                strokeHex = "#3D7A3D";
                colorValue = -6049873;
                break;
            case 92:
                fillHex = "#EFC5A8";
                strokeHex = "#BE350E";
                colorValue = -6642267;
                break;
            case 93:
                fillHex = "#B1DFA0";
                strokeHex = "#509050";
                colorValue = -7103323;
                break;
            case 94:
                fillHex = "#F5DDE3";
                strokeHex = "#AF779B";
                colorValue = -6698840;
                break;
            case 95:
                fillHex = "#E0DDAF";
                strokeHex = "#AE9913";
                colorValue = -6896476;
                break;
            case 96:
                fillHex = "#F4D4DF";
                strokeHex = "#EB7BAE";
                colorValue = -5980515;
                break;
            case 97:
                fillHex = "#B2A7C2";
                strokeHex = "#674881";
                colorValue = -8351359;
                break;
            case 98:
                fillHex = "#F0B4BA";
                strokeHex = "#E2446A";
                colorValue = -7362676;
                break;
            case 99:
                fillHex = "#CAE8D0";
                strokeHex = "#60A279";
                colorValue = -3429946;
                break;
            // Covers levels 991 to 1000, the last level before NextLevelListener stops advancing.
            case 100:
                fillHex = "#D7AAB2";
                strokeHex = "#B10059";
                colorValue = -8413544;
                break;
            // Index 0, negatives and anything above 100 change nothing. Levels 1 to 1000 run
            // through the ceiling-of-tenths mapping only ever produce 1 to 100.
            default:
                break;
        }
    }
}
