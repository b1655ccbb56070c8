/*
 * Describes one piece placed on a grid by column and row, with a shape code and a rotation, and
 * decides whether each opening that shape has at that rotation meets a neighbour opening back
 * toward it. isConnectedTo takes the board as a flat array and scans it for the pieces one step
 * up, left, down and right. It then picks a rule by type and degrees that needs every required
 * neighbour to exist and to face back. Rows grow downward, so up means row minus one. tier and
 * inDirection take no part in the check; in this class only toString reads them.
 */
package app.game;

public class Way {

    /**
     * Shape code. The check knows 0 and 4 (one opening, treated alike), 1 (two openings at a
     * corner), 2 (two opposite openings) and 3 (three openings), and any other code never
     * connects.
     */
    public int type;//类型
    /**
     * Only 0, 90, 180 and 270 match a rule. At 0 the openings start from up, and each step of 90
     * turns them clockwise: a type 0 piece opens up at 0, right at 90, down at 180 and left at
     * 270.
     */
    public int degrees;//角度
    /**
     * Horizontal grid index, passed in as x; neighbours are looked for one column to either side.
     */
    public int column;
    /**
     * Vertical grid index, passed in as y; it grows downward, since the up neighbour is searched
     * at row - 1.
     */
    public int row;
    /**
     * Starts at -1; isConnectedTo neither reads nor changes it.
     */
    public int tier=-1;//当前层级
    /**
     * Holds the int default 0 after construction; like tier, it plays no part in isConnectedTo.
     */
    public int inDirection;//当前来向
    /**
     * Stores the values as given, with no check on type or degrees; a value that no rule knows
     * makes isConnectedTo return false.
     */
    public Way(int type,int degrees ,int x,int y) {
        this.type = type;
        this.degrees = degrees;
        this.column = x;
        this.row = y;
    }

    //判断是否联通
    public boolean isConnectedTo(Way[] mapCross) {
        // True only when every opening of this piece at its rotation meets a neighbour that opens
        // back, and false if one is missing or turned wrong or the type or rotation is unknown.
        // mapCross must not be null, though its null slots are skipped. Example: a type 1 piece at
        // 90 degrees at column 3, row 2 opens up and right, so (3,1) must open down (say type 2 at
        // 0) and (4,2) must open left (say type 0 at 270).
        boolean isTrueDegrees = false;
        Way up=null;//上方向单位
        Way left=null;
        Way down=null;
        Way right=null;
        // Each scan keeps the first piece found at the target cell, so a later entry with the same
        // position is ignored; this piece may sit in mapCross too, as no offset is zero.
        for (int i=0;i<mapCross.length;i++){
            if (mapCross[i]!=null){
                if (mapCross[i].column == this.column&&mapCross[i].row == this.row-1){
                    up = mapCross[i];
                    break;
                }
            }
        }
        for (int i=0;i<mapCross.length;i++){
            if (mapCross[i]!=null){
                if (mapCross[i].column == this.column-1&&mapCross[i].row == this.row){
                    left = mapCross[i];
                    break;
                }
            }
        }
        for (int i=0;i<mapCross.length;i++){
            if (mapCross[i]!=null){
                if (mapCross[i].column == this.column&&mapCross[i].row == this.row+1){
                    down = mapCross[i];
                    break;
                }
            }
        }
        // The four scans are separate linear passes, so each call walks the whole array four times
        // in the worst case.
        for (int i=0;i<mapCross.length;i++){
            if (mapCross[i]!=null){
                if (mapCross[i].column == this.column+1&&mapCross[i].row == this.row){
                    right = mapCross[i];
                    break;
                }
            }
        }
        // Every branch reuses four facing rules. Up must open down (types 0/4 at 180, type 1 at
        // 180 or 270, type 2 at 0, type 3 at 90, 180 or 270), left must open right, down must open
        // up and right must open left. Each side's list is the same wherever it appears.
        switch (this.type) {
            case 1:
                switch (this.degrees){
                    case 0:
                        // A corner at 0 opens up and left, so both neighbours are required. The
                        // null checks come first so && stops before a missing neighbour's fields
                        // are read.
                        if (up!=null&&left!=null&&(((up.type==0||up.type==4)&&up.degrees==180)||
                                (up.type==1&&(up.degrees==180||up.degrees==270))||
                                (up.type==2&&up.degrees==0)||
                                (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270)))&&
                                (((left.type==0||left.type==4)&&left.degrees==90)||
                                        (left.type==1&&(left.degrees==90||left.degrees==180))||
                                        (left.type==2&&left.degrees==90)||
                                        (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))
                        ){
                            isTrueDegrees = true;
                        }
                        break;
                    case 90:
                        // At 90 the corner opens up and right, so the same up rule is joined with
                        // the right-side rule.
                        if (up!=null&&right!=null&&(((up.type==0||up.type==4)&&up.degrees==180)||
                                (up.type==1&&(up.degrees==180||up.degrees==270))||
                                (up.type==2&&up.degrees==0)||
                                (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270)))&&
                                (((right.type==0||right.type==4)&&right.degrees==270)||
                                        (right.type==1&&(right.degrees==0||right.degrees==270))||
                                        (right.type==2&&right.degrees==90)||
                                        (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270)))
                        ){
                            isTrueDegrees = true;
                        }
                        break;
                    case 180:
                        // At 180 the corner opens down and right; at 270 below it opens down and
                        // left.
                        if (down!=null&&right!=null&&(((down.type==0||down.type==4)&&down.degrees==0)||
                                (down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))&&
                                (((right.type==0||right.type==4)&&right.degrees==270)||
                                        (right.type==1&&(right.degrees==0||right.degrees==270))||
                                        (right.type==2&&right.degrees==90)||
                                        (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270)))
                        ){
                            isTrueDegrees = true;
                        }
                        break;
                    case 270:
                        if (down!=null&&left!=null&&(((down.type==0||down.type==4)&&down.degrees==0)||
                                (down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))&&
                                (((left.type==0||left.type==4)&&left.degrees==90)||
                                        (left.type==1&&(left.degrees==90||left.degrees==180))||
                                        (left.type==2&&left.degrees==90)||
                                        (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))
                        ){
                            isTrueDegrees = true;
                        }
                        break;
                }

                break;
            case 2:
                // A straight piece opens up and down at 0 and left and right at 90; 180 and 270
                // have no case here and so give false.
                switch (this.degrees){
                    case 0:
                        if ( down!=null&&up!=null&&(((down.type==0||down.type==4)&&down.degrees==0)||
                                (down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))&&
                                (((up.type==0||up.type==4)&&up.degrees==180)||
                                        (up.type==1&&(up.degrees==180||up.degrees==270))||
                                        (up.type==2&&up.degrees==0)||
                                        (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270)))){
                            isTrueDegrees = true;
                        }
                        break;
                    case 90:
                        if ( left!=null&&right!=null&&(((left.type==0||left.type==4)&&left.degrees==90)||
                                (left.type==1&&(left.degrees==90||left.degrees==180))||
                                (left.type==2&&left.degrees==90)||
                                (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))&&
                                (((right.type==0||right.type==4)&&right.degrees==270)||
                                        (right.type==1&&(right.degrees==0||right.degrees==270))||
                                        (right.type==2&&right.degrees==90)||
                                        (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270))
                        )){
                            isTrueDegrees = true;
                        }
                        break;
                }
                break;
            case 3:
                // Three openings: the side left out is down at 0, left at 90, up at 180 and right
                // at 270. All three open sides need a facing neighbour.
                switch (this.degrees){
                    case 0:
                        if (left!=null&&right!=null&&up!=null&&(((left.type==0||left.type==4)&&left.degrees==90)||
                                (left.type==1&&(left.degrees==90||left.degrees==180))||
                                (left.type==2&&left.degrees==90)||
                                (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))&&
                                (((right.type==0||right.type==4)&&right.degrees==270)||
                                        (right.type==1&&(right.degrees==0||right.degrees==270))||
                                        (right.type==2&&right.degrees==90)||
                                        (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270)))
                                &&(((up.type==0||up.type==4)&&up.degrees==180)||
                                        (up.type==1&&(up.degrees==180||up.degrees==270))||
                                        (up.type==2&&up.degrees==0)||
                                        (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270))
                                )){
                            isTrueDegrees = true;
                        }
                        break;
                    case 90:
                        // Left out is left, so down, right and up are all tested.
                        if (down!=null&&right!=null&&up!=null&&(((down.type==0||down.type==4)&&down.degrees==0)||
                                (down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))&&
                                (((right.type==0||right.type==4)&&right.degrees==270)||
                                        (right.type==1&&(right.degrees==0||right.degrees==270))||
                                        (right.type==2&&right.degrees==90)||
                                        (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270)))
                                &&(((up.type==0||up.type==4)&&up.degrees==180)||
                                        (up.type==1&&(up.degrees==180||up.degrees==270))||
                                        (up.type==2&&up.degrees==0)||
                                        (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270))
                                )
                        ){
                            isTrueDegrees = true;
                        }
                        break;
                    case 180:
                        // Left out is up, so down, right and left are all tested.
                        if (down!=null&&right!=null&&left!=null&&(((down.type==0||down.type==4)&&down.degrees==0)||
                                (down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))&&
                                (((right.type==0||right.type==4)&&right.degrees==270)||
                                        (right.type==1&&(right.degrees==0||right.degrees==270))||
                                        (right.type==2&&right.degrees==90)||
                                        (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270)))
                                &&(((left.type==0||left.type==4)&&left.degrees==90)||
                                        (left.type==1&&(left.degrees==90||left.degrees==180))||
                                        (left.type==2&&left.degrees==90)||
                                        (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))){
                            isTrueDegrees = true;
                        }
                        break;
                    case 270:
                        // Left out is right, so down, left and up are all tested.
                        if (down!=null&&left!=null&&up!=null&&(((down.type==0||down.type==4)&&down.degrees==0)||
                                (down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))&&
                                (((left.type==0||left.type==4)&&left.degrees==90)||
                                        (left.type==1&&(left.degrees==90||left.degrees==180))||
                                        (left.type==2&&left.degrees==90)||
                                        (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))&&
                                (((up.type==0||up.type==4)&&up.degrees==180)||
                                        (up.type==1&&(up.degrees==180||up.degrees==270))||
                                        (up.type==2&&up.degrees==0)||
                                        (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270)))
                        ){
                            isTrueDegrees = true;
                        }
                        break;
                }
                break;
            case 0:
            case 4:
                // single opening: the neighbour must be of type 1, 2 or 3 facing back
                switch (this.degrees){
                    // At 0 the single opening is up; since no side here accepts type 0 or 4, two
                    // one-opening pieces facing each other never count as connected.
                    case 0:
                        if (up!=null&&((up.type==1&&(up.degrees==180||up.degrees==270))||
                                (up.type==2&&up.degrees==0)||
                                (up.type==3&&(up.degrees==90||up.degrees==180||up.degrees==270)))){
                            isTrueDegrees = true;
                        }
                        break;
                    case 90:
                        // At 90 the opening is right, so the right neighbour must open left
                        // through types 1, 2 or 3 only.
                        if (right!=null&&((right.type==1&&(right.degrees==0||right.degrees==270))||
                                (right.type==2&&right.degrees==90)||
                                (right.type==3&&(right.degrees==0||right.degrees==180||right.degrees==270)))){
                            isTrueDegrees = true;
                        }
                        break;
                    case 180:
                        if (down!=null&&((down.type==1&&(down.degrees==0||down.degrees==90))||
                                (down.type==2&&down.degrees==0)||
                                (down.type==3&&(down.degrees==0||down.degrees==90||down.degrees==270)))){
                            isTrueDegrees = true;
                        }
                        break;
                    case 270:
                        if (left!=null&&((left.type==1&&(left.degrees==90||left.degrees==180))||
                                (left.type==2&&left.degrees==90)||
                                (left.type==3&&(left.degrees==0||left.degrees==90||left.degrees==180)))){
                            isTrueDegrees = true;
                        }
                        break;
                }

                break;
        }

        // Stays false unless the one matching branch set it, as no branch resets it.
        return isTrueDegrees;
    }

    @Override
    public String toString() {
        // Prints column as x and row as y, matching the constructor's parameter names.
        return "Way{" +
                "type=" + type +
                ", degrees=" + degrees +
                ", x=" + column +
                ", y=" + row +
                ", tier=" + tier +
                ", inDirection=" + inDirection +
                '}';
    }
}
