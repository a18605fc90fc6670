// Stands in for a player listener pair under renamed names: v_2.a_2 is the player's callback (member a), a_2.b_2 hands the player to it (member b).
package gi

class v_2 {
    fun interface a_2 {
        fun a()
    }
}

class a_2 {
    fun interface b_2 {
        fun b(player: v_2.a_2)
    }
}
